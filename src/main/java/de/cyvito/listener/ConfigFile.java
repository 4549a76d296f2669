/*
 * Stores bans in gebannt.yml under gebannt.spieler.<name>, with the ban text as the value. setup
 * must run first so that conf is set. Every other method loads the file fresh on each call and
 * saves right after a change, so only the file handle is kept between calls.
 */
package de.cyvito.listener;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {
	
    /**
     * The single shared instance that BanManager uses for both its commands and its login checks.
     */
    public static ConfigFile instance = new ConfigFile();
    public File conf;

    
    public void loadValues() {
        FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
    }

    
    public void setup(File dir) {
      if(!dir.exists()) {
          dir.mkdirs();
      }
      // An empty YAML file is created when none exists, so later reads and writes find the file.
      conf = new File(dir + File.separator + "gebannt.yml");
      if(!conf.exists()) {
          FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
             
          try {
              config.save(conf);
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      loadValues();
  }
      
      public void banPlayer(String p, String s) {
          FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
         
          // Banning the same name again overwrites the earlier text.
          config.set("gebannt.spieler." + p, s);
          try {
              config.save(conf);
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      
      public String getBanReason(String p) {
          FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
         
          if(config.get("gebannt.spieler." + p) != null) {              
                  // Returns null for names that are not banned. BanManager calls isBanned before
                  // using this.
                  return config.get("gebannt.spieler." + p).toString();             
          }  else return null;
         
      }
     
      public boolean isBanned(String p) {
          FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
         
          if(config.get("gebannt.spieler." + p) != null) {
              return true;
          }
          return false;
      } 
      public void unbanPlayer(String p) {
              // The isBanned check loads the file once, and the load below reads it again.
              if(isBanned(p)) {
              FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
             
              // Setting a path to null removes it from a Bukkit configuration, so the entry is
              // dropped from the saved file.
              config.set("gebannt.spieler." + p, null);
              try {
                  config.save(conf);
              } catch (Exception e) {
                  e.printStackTrace();
              }
              }
          }
      }
