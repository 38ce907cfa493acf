/*
 * Holds the release name and its numeric code as compile-time constants.
 */
package valdanex.base.version;

public class Version {
   
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 100;
    
}
