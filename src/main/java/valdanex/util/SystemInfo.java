/*
 * Reads operating system, architecture, user and Java details from the JVM system properties, and
 * classifies the OS by substring checks on its lowercased name. The public instance fields start
 * empty, and none of the static methods here read or write them.
 */
package valdanex.util;

public class SystemInfo
{
	public String osName = "";
	public String osVersion = "";
	public String arch = "";
	public String username = "";
	public String javaVendor = "";
	public String javaVersion = "";
	public static String getOSName()
	{
		return System.getProperties().getProperty("os.name");
	}
	public static String getOSVersion()
	{
		return System.getProperties().getProperty("os.version");
	}
	public static String getOSArch()
	{
		return System.getProperties().getProperty("os.arch");
	}
	public static String getJavaVendor()
	{
		return System.getProperties().getProperty("java.vendor");
	}
	public static String getJavaVersion()
	{
		return System.getProperties().getProperty("java.version");
	}
	public static String getUsername()
	{
		return System.getProperties().getProperty("user.name");
	}
	
	public static String getPlatform()
	{
		// The result is an OS prefix plus a bit-width suffix: Windows on amd64 gives win64, Linux
		// on i386 gives linux32, and macOS gets no suffix. An unrecognised part stays empty, so an
		// unknown OS on x86_64 yields just 64.
		String platform = "";
		String os = getOSName().toLowerCase();
		String arch = getOSArch().toLowerCase();
		
		if(os.startsWith("win"))
		{
			platform = "win";
		}
		else if(os.startsWith("linux"))
		{
			platform = "linux";
		}
		else if(os.startsWith("mac"))
		{
			platform = "mac";
		}
		
		if(!os.startsWith("mac"))
		{
			if(arch.toLowerCase().equals("x86_64") || arch.toLowerCase().equals("amd64"))
			{
				platform += "64";
			}
			else if(arch.toLowerCase().equals("x86") || arch.toLowerCase().equals("i386") || arch.toLowerCase().equals("i486") || arch.toLowerCase().equals("i586"))
			{
				platform += "32";
			}
		}

		
		return platform;
	}
	
	public static boolean isWindows()
	{
		// Unlike getPlatform, these checks match the substring anywhere in the name rather than
		// only at its start.
		if((getOSName().toLowerCase().indexOf( "win" ) >= 0))
			return true;
		return false;
	}
	
	public static boolean isMac()
	{
		if(getOSName().toLowerCase().indexOf("mac") >= 0)
			return true;
		else
			return false;
	}
	
	public static boolean isUnix()
	{
		// Linux names match through nux; each of the three substrings is tested with a fresh read
		// of the property.
		if((getOSName().toLowerCase().indexOf( "nix") >= 0) ||
				(getOSName().toLowerCase().indexOf( "nux") >= 0) ||
				(getOSName().toLowerCase().indexOf( "aix") >= 0 ))
			return true;
		else
			return false;
	}
	
	public static boolean isSolaris()
	{
		if((getOSName().toLowerCase().indexOf( "sunos" ) >= 0)) 
			return true;
		else
			return false;
	}
}
