package me.lanronex.CustomServerMessages;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Date;
import java.util.logging.Level;

public class LogManager {
	
	main plugin;
	MessageSender util = new MessageSender();
	StringReplacer sg = new StringReplacer();
	configManager cm = new configManager();
    /**
     * Read once when the class loads; later changes to main.lpfad do not move the log.
     */
    public static String FILE = main.lpfad;   
    public void log(String s) 
    {
    	if(!cm.getBoolean("CustomServerMessages.Settings.enableLogging"))
    		return;
 
        // Opened in append mode and closed even when a write fails; any failure only logs a warning.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(FILE, true))) {
        	writer.write("[" + new Date() + "] " + s);
        	writer.newLine();
        	writer.flush();
 
     } catch (Exception ex) {
        util.log(Level.WARNING, "Unable to log vote: " + s);
     }
    }
}
