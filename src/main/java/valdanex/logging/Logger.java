/*
 * Writes timestamped log lines to the console and, for most levels, appends them to info.log and
 * error.log inside a shared, settable log directory. Each level method formats the line as date,
 * bracketed level and message, prints it, appends it through FileUtil, and returns it. The tag
 * overloads only prefix the tag and delegate. DEBUG and VERBOSE stay console-only; INFO, STDOUT
 * and STDERR add info.log; WARN, ERROR and FATAL write error.log before info.log.
 */
package valdanex.logging;

import java.io.File;
import java.io.IOException;

import valdanex.util.DateUtil;
import valdanex.util.ExceptionUtil;
import valdanex.util.FileUtil;

public class Logger {

    /**
     * Shared by every writer, and file paths are rebuilt from it on each call, so a later
     * SET_LOG_DIR redirects all subsequent appends.
     */
    private static String LOG_DIR = "";

    /**
     * Switches the directory only after it exists or has been created. On either failure the error
     * is itself logged into the previous directory, and the old value stays.
     */
    public static void SET_LOG_DIR(String path) {
        if (new File(path).isFile()){
            ERROR(path+" is a file");
            return;
        }
        // Starts true so an already existing directory passes the check without calling mkdirs.
        boolean result = true;
        if (!new File(path).exists()){
            result = FileUtil.mkdirs(path);
        }
        if(!result){
            ERROR("Could not create log dir: "+path);
            return;
        }
        LOG_DIR = path;
    }

    public static String GET_LOG_DIR() {
        return new File(LOG_DIR).getAbsolutePath();
    }

    /**
     * Joins tag and message with a colon, so tag Net and msg up are logged as "Net: up".
     */
    public static String INFO(String tag, Object msg) {
        return INFO(tag + ": " + msg);
    }

    public static String INFO(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [INFO] " + msg;
        System.out.println(log);
        try {
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    public static String STDOUT(String tag, Object msg) {
        return STDOUT(tag + ": " + msg);
    }

    /**
     * Same flow as INFO with only the label changed, so these lines are mixed into info.log.
     */
    public static String STDOUT(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [STDOUT] " + msg;
        System.out.println(log);
        try {
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    public static String STDERR(String tag, Object msg) {
        return STDERR(tag + ": " + msg);
    }

    /**
     * Prints through System.out like INFO; only the [STDERR] label marks these lines in info.log.
     */
    public static String STDERR(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [STDERR] " + msg;
        System.out.println(log);
        try {
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    public static String DEBUG(String tag, Object msg) {
        return DEBUG(tag + ": " + msg);
    }

    /**
     * Console only: the line is never written to either log file.
     */
    public static String DEBUG(Object msg) {
        String log = DateUtil.getCurrentDateTimeStr() + " [DEBUG] " + msg;
        System.out.println(log);
        return log;
    }

    public static String VERBOSE(String tag, Object msg) {
        return VERBOSE(tag + ": " + msg);
    }

    /**
     * Same console-only path as DEBUG, under its own label.
     */
    public static String VERBOSE(Object msg) {
        String log = DateUtil.getCurrentDateTimeStr() + " [VERBOSE] " + msg;
        System.out.println(log);
        return log;
    }

    /**
     * When msg is an Exception, only its toString is appended, not the stack trace that the
     * single-argument overload records.
     */
    public static String ERROR(String tag, Object msg) {
        return ERROR(tag + ": " + msg);
    }

    public static String WARN(String tag, Object msg) {
        return WARN(tag + ": " + msg);
    }

    public static String FATAL(String tag, Object msg) {
        return FATAL(tag + ": " + msg);
    }

    /**
     * error.log is appended first. If that append throws, info.log is skipped and the stack trace
     * goes to the console.
     */
    public static String WARN(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [WARN] " + msg;
        System.out.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * Logs the full stack trace text from ExceptionUtil rather than the exception's toString.
     */
    public static String WARN(Exception e) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [WARN] " + ExceptionUtil.getStackTrace(e);
        System.out.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return log;
    }

    /**
     * Printed on System.err, unlike the lower levels. An Exception argument binds to the more
     * specific overload below instead.
     */
    public static String ERROR(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [ERROR] " + msg;
        System.err.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * Called from the AES catch blocks, so failures there reach both files along with their stack
     * trace.
     */
    public static String ERROR(Exception e) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [ERROR] " + ExceptionUtil.getStackTrace(e);
        System.err.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return log;
    }

    /**
     * Same two-file, stderr path as ERROR; the level changes only the label.
     */
    public static String FATAL(Object msg) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [FATAL] " + msg;
        System.err.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * Stack-trace variant of FATAL, written in the same error-then-info order.
     */
    public static String FATAL(Exception e) {
        String INFO_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "info.log";
        String ERROR_PATH = new File(LOG_DIR).getAbsolutePath() + File.separator + "error.log";
        String log = DateUtil.getCurrentDateTimeStr() + " [FATAL] " + ExceptionUtil.getStackTrace(e);
        System.err.println(log);
        try {
            FileUtil.appendFile(log, ERROR_PATH);
            FileUtil.appendFile(log, INFO_PATH);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return log;
    }


}
