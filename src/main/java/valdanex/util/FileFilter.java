/*
 * Declares a single-method test that decides whether a given path is accepted.
 */
package valdanex.util;

import java.nio.file.Path;

public interface FileFilter
{
	public boolean accept(Path path);
}
