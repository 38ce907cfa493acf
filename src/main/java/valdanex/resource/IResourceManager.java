/*
 * Declares lookup of a base path and of resource paths built from relative ones.
 */
package valdanex.resource;

public interface IResourceManager
{
	public abstract String getBasePath();

	public abstract String getResourcePath(String relativePath);
}
