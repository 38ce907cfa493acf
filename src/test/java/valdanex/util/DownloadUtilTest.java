/*
 * Serves a 3000-byte body from an in-process HTTP server on the loopback address and checks that
 * DownloadUtil.download writes exactly those bytes to the target file.
 */
package valdanex.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class DownloadUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void downloadWritesServedBytes() throws Exception
	{
		final byte[] body = new byte[3000];
		for (int i = 0; i < body.length; i++)
		{
			// i * 7 wraps when cast, so the body spans many byte values; for example, 40 * 7 = 280
			// becomes 24.
			body[i] = (byte) (i * 7);
		}
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", exchange ->
		{
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try
		{
			File dest = new File(tmp.getRoot(), "data.bin");
			DownloadUtil.download("http://127.0.0.1:" + server.getAddress().getPort() + "/data", dest.getPath());
			assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
		}
		finally
		{
			server.stop(0);
		}
	}
}
