/*
 * Runs a Bukkit plugin that stops a second login under a name that is already online and manages
 * its own settings through one command and a chest menu. onEnable prints descriptor details to the
 * console and registers this class as a listener. It then registers one of two FixJoin/StaffNotify
 * pairs, picked by the "AuthMe" config flag, wires the command and tab completer, and may start
 * bStats metrics. Both pre-login handlers fetch the online player on the main thread and disallow
 * the new login. onCommand routes the antiop, reload, menu and help subcommands. onClick maps menu
 * slots back to those same subcommands by dispatching them as the clicking player, so every menu
 * action passes the command's permission checks.
 */
package mc.chroneencore.hu;

import fr.xephi.authme.api.v3.AuthMeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mc.chroneencore.hu.event.ColorUtils;
import mc.chroneencore.hu.event.FixJoin;
import mc.chroneencore.hu.event.StaffNotify;
import mc.chroneencore.hu.event.TabComplete;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
	/**
	 * Both fields are evaluated once, when the plugin object is constructed. The banners in
	 * onEnable and onDisable reuse them, and the reload and help messages read the version from
	 * the descriptor.
	 */
	ConsoleCommandSender console = getServer().getConsoleSender();
	PluginDescriptionFile file = getDescription();
	AuthMeApi auth;
	
	/**
	 * Set only inside onEnable, so getInstance returns null to anything that calls it earlier,
	 * including during listener construction above that assignment.
	 */
	private static Main instance;
   
	public static Main getInstance() {
        return instance;
    }
	
	@Override
	public void onEnable() {
		
		// The banner lines below take their values from the plugin descriptor, so changing the
		// name, version, authors, main class or website there changes the console output without
		// touching this code.
		Bukkit.getServer().getLogger().info("ChroneenCore sikeresen elindult!");
		console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
		console.sendMessage("§cFile: §e"+file.getName());
		console.sendMessage("§cVersion: §e"+file.getVersion());
		console.sendMessage("§cAuthor: §e"+file.getAuthors());
		console.sendMessage("§cMain: §e"+file.getMain());
		console.sendMessage("§cDiscord: §e"+file.getWebsite());
		console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
		
		// Registering this object activates its three @EventHandler methods: the two pre-login
		// handlers, which both run for every AsyncPlayerPreLoginEvent, and the menu click handler.
		this.getServer().getPluginManager().registerEvents(this, this);
		
		// Pluginhez tartozó feladatok végrehajtása <-- kell a csatlakozott karakter fix
		
		if(getConfig().getBoolean("AuthMe") == false){
			// getBoolean returns false for a missing key, so a config without "AuthMe" also
			// selects the non-AuthMe listener here.
			getServer().getPluginManager().registerEvents(new FixJoin(), this);
		}else{
			getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.authme.FixJoin(), this);
		}
		
		// Pluginhez tartozó feladatok végrehajtása <-- kell az adminisztrátorok értesítése
		
		if(getConfig().getBoolean("AuthMe") == false){
			// Same switch as above, so the join fix and the staff notifier always come from the
			// same package.
			getServer().getPluginManager().registerEvents(new StaffNotify(), this);
		}else{
			getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.authme.StaffNotify(), this);
		}
		
		// The command must be declared in plugin.yml; otherwise getCommand returns null and
		// enabling stops at this line.
		getCommand("chroneencore").setExecutor(this);
		
		getCommand("chroneencore").setTabCompleter(new TabComplete());
		
		// Any listener or completer that reads getInstance while the lines above run still sees
		// null.
		instance = this;
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so edits
		// made by server owners are kept across restarts.
		saveDefaultConfig();
		
		// The explicit default of true means metrics run unless the key is present and set to
		// false.
		if(this.getConfig().getBoolean("metrics", true)) {
		    new Metrics(this, 13292);
		}
		
	}

	@Override
	public void onDisable() {
		// Prints the same descriptor banner as onEnable, so start and stop are easy to match in
		// the console.
		Bukkit.getServer().getLogger().info("ChroneenCore sikeresen leállt!");
		console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
		console.sendMessage("§cFile: §e"+file.getName());
		console.sendMessage("§cVersion: §e"+file.getVersion());
		console.sendMessage("§cAuthor: §e"+file.getAuthors());
		console.sendMessage("§cMain: §e"+file.getMain());
		console.sendMessage("§cDiscord: §e"+file.getWebsite());
		console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
	}
	
	
	/**
	 * Example: if "Steve" is online and someone logs in as "Steve", the new login is refused with
	 * the "Kick" text. If the online Steve has chroneencore.notify, he is told about it, and every
	 * online player with chroneencore.admin.notify gets the alert. Each get() call blocks this
	 * login thread until the main thread runs the lambda.
	 */
	@EventHandler
	public void OnJoinFirst(final AsyncPlayerPreLoginEvent e) throws InterruptedException, ExecutionException {
		// This event runs off the main thread, so the player list is read there.
		final Player player = Bukkit.getScheduler().callSyncMethod(this, () -> Bukkit.getServer().getPlayerExact(e.getName())).get();
		if (player == null) {
			return;
		}
		if (!player.isOnline()) {
			return;
		}else{
			// The text is first run through ColorUtils, and then any '&' still left is turned into
			// '§'. The same two steps are applied to most config messages in this class.
			e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ColorUtils.translateColorCodes(getConfig().getString("Kick")).replace('&', '§'));
			if(player.hasPermission("chroneencore.notify")){
				player.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Valaki-csatlakozott-a-karaktereddel")).replace('&', '§') + "");
				// The online list is copied into a new ArrayList on the main thread, so this
				// thread loops over a fixed snapshot.
				for (final Player p : Bukkit.getScheduler().callSyncMethod(this, () -> new ArrayList<Player>(Bukkit.getServer().getOnlinePlayers())).get()) {
		            if (p.hasPermission("chroneencore.admin.notify")) {
		            	// %cím% becomes the connecting address as printed by InetAddress.toString
		            	// (host name, slash, IP), and %ember% becomes the online player's name.
		            	p.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Account-hack-alert")).replace('&', '§').replace("%cím%",e.getAddress()+"").replace("%ember%",player.getName())+ "");
		            }
		        }
			}else{
				return;
			}
		}
	}


	    /**
	     * HIGHEST runs after the default-priority OnJoinFirst on the same event. The name is
	     * lowercased before the lookup, and only the kick result is set here, with no
	     * notifications.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreLogin(final AsyncPlayerPreLoginEvent event) throws InterruptedException, ExecutionException {
	        final Player player = Bukkit.getScheduler().callSyncMethod(this, () -> Bukkit.getServer().getPlayerExact(event.getName().toLowerCase())).get();
	        if (player == null) {
	            return;
	        }
	        if (player.isOnline()) {
        event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ColorUtils.translateColorCodes(getConfig().getString("Kick")).replace('&', '§'));
	        }
	    }
	
	
	/**
	 * Any sender without chroneencore.use gets only the denial message. With the permission, no
	 * arguments shows the usage text, a non-player gets a refusal, and otherwise the first
	 * argument picks the subcommand. Every path except the usage path returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chroneencore")) {
			if(cmd.getName().equalsIgnoreCase("chroneencore")) {
				
				if (sender.hasPermission("chroneencore.use")) {
					
					// Returning false also makes Bukkit print the usage line from plugin.yml after
					// the configured text.
					if(args.length == 0){ // Használat
						sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Használat")).replace('&', '§'));
						return false;
					}
					
					// This check comes before the subcommand choice, so even reload and help
					// cannot be run from the console.
					if(!(sender instanceof Player)){ // Játékosnak kell lenni
						sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Játékosnak-kell-lenni")).replace('&', '§'));
						return true;
					}

					// AntiOp
					
					if(args[0].equalsIgnoreCase("antiop")) { // antiop | antiop true/false
						
						// antiop needs the "Commands" config flag to be true and exactly two
						// arguments. Example: "/chroneencore antiop TRUE" matches without regard
						// to case and stores true under "AntiOp", while "antiop yes" gets the
						// unknown-value message.
						if(getConfig().getBoolean("Commands") == true) {
						
						if (args.length == 2) {
							if (sender.hasPermission("chroneencore.antiop")) {
							if(!(args[1].equalsIgnoreCase("true")) && !(args[1].equalsIgnoreCase("false"))) { // Nem létező érték
								sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Nem-található-érték")).replace('&', '§'));
								
							}else{
								if(args[1].equalsIgnoreCase("true")) {
									getConfig().set("AntiOp", true);
									// Saving right after set writes the value to disk. A later
									// reload re-reads config.yml, so an unsaved change would be
									// lost.
									this.saveConfig();
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%","true"));
									return true;
								}else{
									if(args[1].equalsIgnoreCase("false")) {
										getConfig().set("AntiOp", false);
										this.saveConfig();
										sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%","false"));
										return true;
									}
								}
							}
							
							}else{
								sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
							}
						}else{
							sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Értékek-használata")).replace('&', '§'));
						}
						}else{
							sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Szintaxis")).replace('&', '§'));
						}

					}
					
					// Reload
					
						else if(args[0].equalsIgnoreCase("reload")) {
							// "reload" with any extra argument gets only the reload usage text and
							// nothing is reloaded.
							if (args.length <= 1) {
								if (sender.hasPermission("chroneencore.reload")) {
									// reloadConfig replaces the in-memory config with the file on
									// disk, so the message below is already built from the freshly
									// loaded text.
									reloadConfig();
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Reload")).replace('&', '§').replace("%version%",file.getVersion()).replace("%ver%",file.getVersion()));
								
								}else{
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
								}
								
							}else{
								sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Reload-használata")).replace('&', '§'));
							}
					
						}

					// Menü
					
						else if(args[0].equalsIgnoreCase("menu")) {
							// Like reload, menu accepts no extra arguments and needs its own
							// permission on top of chroneencore.use.
							if (args.length <= 1) {
								if (sender.hasPermission("chroneencore.menu")) {
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Menü-üzenet")).replace('&', '§'));
									
									// The cast holds because non-player senders already returned
									// before the subcommand choice.
									Player player = (Player) sender;
									
					                // Six rows of nine give slots 0–53, with slot = row*9 +
					                // column. Example: 22 = 2*9 + 4, the middle of the third row.
					                // onClick recognises the menu by this same prefix and
					                // configured name, so both places must change together, and a
					                // reload that edits the name strands any menu already open.
					                Inventory inv = Bukkit.createInventory(player, 6*9, "§e● "+ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Menü-neve")).replace('&', '§'));

					                player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 1);
					                
					                // Keret üvegtáblákból
					                
					                ItemStack item = new ItemStack(Material.LEGACY_STAINED_GLASS_PANE, 1, (short) 15);
					                // One pane and one meta are reused for every border slot; each
					                // block sets a name and empty lore again before placing it.
					                ItemMeta meta = item.getItemMeta();
					                meta.setDisplayName("§r");
					                List<String> lore = new ArrayList();
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                // Slots 0–8 form the top row of the frame.
					                inv.setItem(0, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(1, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(2, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(3, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(4, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(5, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(6, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(7, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(8, item);
					                
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                // Slots 9/17, 18/26, 27/35 and 36/44 are the left and right
					                // ends of rows two to five. Slots 10 and 16 sit just inside
					                // the second row.
					                inv.setItem(9, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(10, item);
					                
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(16, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(17, item);
					                
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(18, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(26, item);
					                
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(27, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(35, item);
					                
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(36, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                // Slots 39–41 fill the middle of the fifth row, above the back
					                // icon.
					                inv.setItem(39, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(40, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(41, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(44, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                // Slots 45–53 form the bottom row. Slot 49 gets a pane here
					                // but is overwritten by the back icon further down.
					                inv.setItem(45, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(46, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(47, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(48, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(49, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(50, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(51, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(52, item);
					                
					                meta.setDisplayName("§r");
					                lore.clear();
					                meta.setLore(lore);
					                item.setItemMeta(meta);
					                inv.setItem(53, item);
					                
					                 // The reload icon goes to slot 22, which onClick maps to
					                 // "reload". Its six lore lines come from keys .1 to .6 and,
					                 // unlike the name, skip the '&' to '§' step.
					                 ItemStack i_item = new ItemStack(Material.COMMAND_BLOCK);
					                 ItemMeta i_meta = i_item.getItemMeta();
					                 i_meta.setDisplayName(ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-név")).replace('&', '§'));
					                 
					                 List<String> i_lore = new ArrayList();
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.1")) + ""));
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.2")) + ""));
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.3")) + ""));
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.4")) + ""));
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.5")) + ""));
					                 i_lore.add("%reload%".replace("%reload%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.6")) + ""));
					                 i_meta.setLore(i_lore);
					                 
					                 i_item.setItemMeta(i_meta);
					                 inv.setItem(22, i_item);
									
									 // The AntiOp enable icon goes to slot 29, which onClick maps
									 // to "antiop true". Its lore is built the same way as the
									 // reload icon's.
									 ItemStack a_item = new ItemStack(Material.ENCHANTED_GOLDEN_APPLE);
						             ItemMeta a_meta = a_item.getItemMeta();
						             a_meta.setDisplayName(ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-név")).replace('&', '§'));
						                 
						             List<String> a_lore = new ArrayList();
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.1")) + ""));
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.2")) + ""));
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.3")) + ""));
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.4")) + ""));
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.5")) + ""));
						             a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.6")) + ""));
						             a_meta.setLore(a_lore);
						                 
						             a_item.setItemMeta(a_meta);
						             inv.setItem(29, a_item);
						            
						             // The AntiOp disable icon goes to slot 33, which onClick maps
						             // to "antiop false".
						             ItemStack b_item = new ItemStack(Material.GOLDEN_APPLE);
						             ItemMeta b_meta = b_item.getItemMeta();
						             b_meta.setDisplayName(ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-név")).replace('&', '§'));
						                 
						             List<String> b_lore = new ArrayList();
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.1")) + ""));
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.2")) + ""));
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.3")) + ""));
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.4")) + ""));
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.5")) + ""));
						             b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.6")) + ""));
						             b_meta.setLore(b_lore);
						                 
						             b_item.setItemMeta(b_meta);
						             inv.setItem(33, b_item);
						                 
						             ItemStack back_item = new ItemStack(Material.ENDER_EYE);
						             ItemMeta back_meta = back_item.getItemMeta();
						             // This name goes through ColorUtils only, without the extra
						             // '&' replacement used for the other icon names.
						             back_meta.setDisplayName(ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Vissza-ikon-név")));
						                 
						             List<String> back_lore = new ArrayList();
						             back_lore.clear();
						                 
						             back_meta.setLore(back_lore);
						             back_item.setItemMeta(back_meta);
						             // This replaces the border pane placed at 49 earlier, and
						             // onClick treats slot 49 as close.
						             inv.setItem(49, back_item);
									
					                // The menu is opened only after every slot is filled, so the
					                // player never sees a partly built inventory.
					                player.openInventory(inv);
								
								}else{
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
								}
								
							}else{
								sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Menü-használata")).replace('&', '§'));
							}
					
						}
						
						// Help
					
						else if(args[0].equalsIgnoreCase("help")) {
							// help prints one configured text in which both %version% and %ver%
							// become the descriptor version.
							if (args.length <= 1) {
								if (sender.hasPermission("chroneencore.help")) {
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Parancsok-kilistázása")).replace('&', '§').replace("%version%",file.getVersion()).replace("%ver%",file.getVersion()));
									
								}else{
									sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
								}
								
							}else{
								// Extra arguments after help fall back to the general usage text.
								sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Használat")).replace('&', '§'));
							}
						}
				
						else {
							// Any other first argument gets the syntax message and the command
							// still returns true.
							sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Szintaxis")).replace('&', '§'));
						}
						
				}else{
					// This is the denial path for senders lacking chroneencore.use, shown under
					// this config key.
					sender.sendMessage(ColorUtils.translateColorCodes(getConfig().getString("Játékosnak-nem-létezik")).replace('&', '§')); // permission="chroneencore.use"
					return true;
				}
				return true;
			}
		}
		// Reached only when the command name is not chroneencore. Returning true here keeps Bukkit
		// from printing a usage line.
		return true;
	}
	
    // Menü kattintás
	
    @EventHandler
    public void onClick(final InventoryClickEvent e) {
        // Any inventory view whose title contains the menu prefix and configured name is handled
        // here. Clicks on an empty slot, or on an item without meta, return before the event is
        // cancelled.
        if (!e.getView().getTitle().contains(("§e● ")+ColorUtils.translateColorCodes(getConfig().getString("Védelem-beállítási-menü.Menü-neve")).replace('&', '§'))) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta() == null) {
            return;
        }
        final Player player = (Player) e.getWhoClicked();
        // Cancelling comes before the player-inventory check, so clicks on the player's own items
        // are also blocked while the menu is open.
        e.setCancelled(true);
        if (e.getClickedInventory().getType() == InventoryType.PLAYER) {
            return;
        }
        
        if (e.getSlot() == 22) { // reload
            // After a cancelled click, updateInventory resyncs the client so the icon does not
            // appear to move.
            player.updateInventory();
            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
            // The command is dispatched as the player, so onCommand applies the same permission
            // and config checks as typing it. The namespaced label reaches this plugin's command
            // even if another plugin uses the same name.
            getServer().dispatchCommand(player, "chroneencore:chroneencore reload");
        }
        
        if (e.getSlot() == 29) { // AntiOp bekapcs
            player.updateInventory();
            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
            // For this to change anything, the player needs chroneencore.antiop and the "Commands"
            // flag must be true; otherwise onCommand sends the matching error message.
            getServer().dispatchCommand(player, "chroneencore:chroneencore antiop true");
        }
        
        if (e.getSlot() == 33) { // AntiOp kikapcs
            player.updateInventory();
            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
            // This goes through the same checks as the enable button but stores false under
            // "AntiOp".
            getServer().dispatchCommand(player, "chroneencore:chroneencore antiop false");
        }
        
        // Slot 49 holds the back icon placed last in the menu build. It only closes the view and
        // sends no command.
        if (e.getSlot() == 49) {
            player.closeInventory();
            player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0f, 1.0f);
        }
    }
	
}
