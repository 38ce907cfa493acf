/*
 * Downloads a URL into a local file and blocks until the transfer ends. A task pairing the URL
 * with a file output stream is queued on the downloader, which then runs on a new thread that the
 * caller joins, so the call returns only after that thread finishes.
 */
package valdanex.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.kamranzafar.jddl.DirectDownloader;
import org.kamranzafar.jddl.DownloadTask;

public class DownloadUtil
{
	public static void download(String source, String dest)
			throws MalformedURLException,
				FileNotFoundException,
				InterruptedException
	{
		DirectDownloader downloader = new DirectDownloader();

		DownloadTask downloadTask = new DownloadTask(new URL(source),
				new FileOutputStream(dest));
		downloader.download(downloadTask);

		Thread thread = new Thread(downloader);
		thread.start();
		thread.join();
	}
}
