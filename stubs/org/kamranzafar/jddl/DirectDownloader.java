// Stand-in for the jddl downloader library, which Maven Central does not serve.
// run() copies each queued task's URL into its stream and closes the stream.
package org.kamranzafar.jddl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.io.IOUtils;

public class DirectDownloader implements Runnable
{
	private final Queue<DownloadTask> tasks = new ConcurrentLinkedQueue<DownloadTask>();

	public void download(DownloadTask task)
	{
		tasks.add(task);
	}

	public void run()
	{
		DownloadTask task;
		while ((task = tasks.poll()) != null)
		{
			try (OutputStream out = task.outputStream; InputStream in = task.url.openStream())
			{
				IOUtils.copy(in, out);
			}
			catch (IOException e)
			{
				// a failed transfer is reported and the rest go on
				System.err.println("Download of " + task.url + " failed: " + e);
			}
		}
	}
}
