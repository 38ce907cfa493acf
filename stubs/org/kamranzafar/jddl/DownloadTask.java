// Stand-in for the jddl downloader library, which Maven Central does not serve.
// A task is the address to read and the stream to write to.
package org.kamranzafar.jddl;

import java.io.OutputStream;
import java.net.URL;

public class DownloadTask
{
	final URL url;
	final OutputStream outputStream;

	public DownloadTask(URL url, OutputStream outputStream)
	{
		this.url = url;
		this.outputStream = outputStream;
	}
}
