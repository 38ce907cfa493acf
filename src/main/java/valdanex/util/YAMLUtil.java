/*
 * Converts objects to and from YAML text with SnakeYAML, and saves or loads that text as UTF-8
 * files.
 */
package valdanex.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

import valdanex.exception.YAMLException;

public class YAMLUtil
{
	public static String toYAML (Object object)
	{
		Yaml yaml = new Yaml();
		// dumpAsMap writes the object as a plain top-level mapping without a root type tag, so
		// loading must be told the target class.
		return yaml.dumpAsMap(object);
	}
	
    public static <T> T fromYAML (String yaml, Class<T> classOfT) throws YAMLException
    {
    	try
    	{
        	// The Constructor bound to classOfT makes the root document build that class; any
        	// error is printed, then rethrown as a YAMLException that carries only the message.
        	Yaml _yaml = new Yaml(new Constructor(classOfT));
            return _yaml.load(yaml);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		throw new YAMLException(e.getMessage());
    	}
    }
    
    public static void saveObject(Object object, String filePath) throws IOException
    {
    	String yaml = toYAML(object);
    	FileUtils.write(new File(filePath), yaml, "UTF-8");
    }
    
	/**
	 * The return type is Object despite the class parameter, so callers must cast.
	 */
	public static <T> Object loadObject(String filePath, Class<T> classOfT) throws IOException, YAMLException
    {
    	String yaml = FileUtils.readFileToString(new File(filePath), "UTF-8");
    	return fromYAML(yaml, classOfT);
    }
}
