/*
 * Builds a fixed-size Swing window with two modes that share one set of components and the
 * plugin's configuration. At start only the URL field and the Next and Config buttons show. Next
 * keeps an accepted webhook URL in url and swaps in Send, which posts the field's text as an embed
 * title through WebhookAPI. Config hides those and reveals the editor controls, ticking each log
 * checkbox whose Enable flag is set. Each editor handler writes its change into the configuration
 * and calls saveConfig straight away, so each accepted change is saved on its own.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Every handler is an inner class, so it reads and changes this frame's component fields directly.
 * Each handler instance is created once in the constructor and attached to a single component. No
 * close operation is set, so JFrame's default applies and closing the window only hides it.
 */
public class GUI extends JFrame {
    /**
     * Read once when the frame is built. Every handler that touches settings fetches the
     * configuration again into its own local cfg, which hides this field inside that method.
     */
    FileConfiguration cfg = Main.getPlugin().getConfig();

    /**
     * These lowercase names are what ends up in the configuration: ColorButtonEvent stores the
     * picked entry as a plain string, and nothing here turns it into a Color object.
     */
    String[] colorNames = new String[]{"black", "blue", "cyan", "darkgray", "gray", "green", "lightgray", "magenta", "orange", "pink", "red", "white", "yellow"};
    /**
     * ColorButtonEvent and WebButtonEvent compare the selected item against these exact strings.
     * Renaming an entry means changing the matching branch too. "ServerStopLog" is written to the
     * "ServerCloseLog" config section.
     */
    String[] logNames = new String[]{"JoinLog", "QuitLog", "DieLog", "CommandLog", "ServerStartLog", "ServerStopLog","ChatLog","PortalLog","XpLog","AdvancementLog","BlockBreakLog","BlockPlaceLog"};
    /**
     * Snapshot of the keyword list taken when the frame is built. AddKeyWord and RemoveKeyWord
     * keep the Selector4 box built from this array in step with the list.
     */
    String[] keywordNames = Main.getPlugin().keywords.toArray(new String[0]);

    /**
     * Field initializers run in textual order before the constructor body, so colorNames and
     * logNames are already filled when these boxes are built. A box built from a non-empty array
     * starts with its first entry selected, so getSelectedItem is not null before the user picks
     * anything.
     */
    JComboBox Selector = new JComboBox(colorNames);
    JComboBox Selector2 = new JComboBox(logNames);
    /**
     * The layout is set to null, so each component appears only inside the rectangle its setBounds
     * call gives; a component without bounds would have zero size. Components for both modes are
     * created and added here, and the handlers later show or hide them rather than adding new
     * ones.
     */
    public GUI()
    {
        this.setTitle("Webhook-Sender 1.0");
        this.setSize(700,350);
        this.setResizable(false);
        // Centering uses the frame's current size, so this call has to come after setSize.
        this.setLocationRelativeTo(null);
        this.setLayout(null);
        // Result line for the Send step; ButtonEvent2 writes its success or error text here.
        label = new JLabel(" ",SwingConstants.CENTER);
        label.setBounds(150,60,200,20);
        // Prompt above the main field; ButtonEvent changes it to the message prompt or to an
        // error.
        label2 = new JLabel("Enter Webook URL",SwingConstants.CENTER);
        label2.setBounds(150,33,200,20);
        // Next and Send sit in the same area, and only one is visible at a time: Next at first,
        // then Send once ButtonEvent accepts a URL.
        button = new JButton("Next");
        button.setBounds(200,150,100,30);
        button.setVisible(true);
        button.addActionListener(new ButtonEvent());
        button2 = new JButton("Send");
        button2.setBounds(150,150,100,30);
        button2.setVisible(false);
        button2.addActionListener(new ButtonEvent2());
        webbutton = new JButton("Set Webhook-URL");
        webbutton.setBounds(230,165,120,30);
        webbutton.setVisible(false);
        webbutton.addActionListener(new WebButtonEvent());
        // The keyword buttons both act on the text in field3 and report their result in label4.
        keywordbutton = new JButton("Add KeyWord");
        keywordbutton.setBounds(185,265,100,30);
        keywordbutton.setVisible(false);
        keywordbutton.addActionListener(new AddKeyWord());
        keywordremovebutton = new JButton("Remove KeyWord");
        keywordremovebutton.setBounds(295,265,120,30);
        keywordremovebutton.setVisible(false);
        keywordremovebutton.addActionListener(new RemoveKeyWord());
        // Sets the ChatLog role ID from field4; the button's own text doubles as the error
        // display.
        roleidbutton = new JButton("Set RoleID");
        roleidbutton.setBounds(500,65,120,30);
        roleidbutton.setVisible(false);
        roleidbutton.addActionListener(new SetRoleID());
        field4 = new JTextField();
        field4.setBounds(500,20,120,30);
        field4.setVisible(false);
        // Holds WebButtonEvent's error text; that handler empties it before each check.
        label3 = new JLabel(" ",SwingConstants.CENTER);
        label3.setBounds(230,165,120,30);
        label3.setVisible(false);
        // Title of the keyword area, overwritten with the outcome of each add or remove.
        label4 = new JLabel("Chatlog Filter",SwingConstants.CENTER);
        label4.setBounds(210,200,160,30);
        label4.setVisible(false);
        colorbutton = new JButton("Set Color");
        colorbutton.setBounds(250,65,80,30);
        colorbutton.addActionListener(new ColorButtonEvent());
        colorbutton.setVisible(false);
        // Webhook URL for whichever log type is chosen in Selector3.
        field2 = new JTextField();
        field2.setBounds(300,115,100,30);
        field2.setVisible(false);
        // Keyword input shared by the add and remove buttons.
        field3 = new JTextField();
        field3.setBounds(240,225,100,30);
        field3.setVisible(false);
        Selector.setVisible(false);
        Selector.setBounds(300,20,100,30);
        Selector2.setVisible(false);
        Selector2.setBounds(190,20,100,30);
        // Selector3 and Selector4 are declared further down, but as field initializers they
        // already exist when this line runs.
        Selector3.setVisible(false);
        Selector3.setBounds(190,115,100,30);
        Selector4.setVisible(false);
        Selector4.setBounds(360,225,120,30);
        // A component name is not drawn on screen; it only labels the box.
        Selector4.setName("Keywords");
        // The only way into editor mode. Its handler hides this button, so the switch happens once
        // per frame and there is no path back.
        buttonc = new JButton("Config");
        buttonc.setBounds(10,240,100,30);
        buttonc.setVisible(true);
        buttonc.addActionListener(new Config());
        // Checkboxes start unticked; Config ticks those whose Enable flag is stored as true. Each
        // box has its own handler that writes only its own section.
        JoinBox = new JCheckBox("JoinLog");
        JoinBox.setVisible(false);
        JoinBox.setBounds(20,20,65,15);
        JoinBox.addActionListener(new JoinBoxEvent());
        QuitBox = new JCheckBox("QuitLog");
        QuitBox.setVisible(false);
        QuitBox.setBounds(20,40,65,15);
        QuitBox.addActionListener(new QuitBoxEvent());
        DieBox = new JCheckBox("DieLog");
        DieBox.setVisible(false);
        DieBox.setBounds(20,60,65,15);
        DieBox.addActionListener(new DieBoxEvent());
        CommandBox = new JCheckBox("CommandLog");
        CommandBox.setVisible(false);
        CommandBox.setBounds(20,80,100,15);
        CommandBox.addActionListener(new CommandBoxEvent());
        StartBox = new JCheckBox("ServerStartLog");
        StartBox.setVisible(false);
        StartBox.setBounds(20,100,100,15);
        StartBox.addActionListener(new StartBoxEvent());
        StopBox = new JCheckBox("ServerStopLog");
        StopBox.setVisible(false);
        StopBox.setBounds(20,120,100,15);
        StopBox.addActionListener(new StopBoxEvent());
        ChatBox = new JCheckBox("ChatLog");
        ChatBox.setVisible(false);
        ChatBox.setBounds(20,140,65,15);
        ChatBox.addActionListener(new ChatBoxEvent());
        PortalBox = new JCheckBox("PortalLog");
        PortalBox.setVisible(false);
        PortalBox.setBounds(20,160,100,15);
        PortalBox.addActionListener(new PortalBoxEvent());
        XpBox = new JCheckBox("XpLog");
        XpBox.setVisible(false);
        XpBox.setBounds(20,180,65,15);
        XpBox.addActionListener(new XpBoxEvent());
        AdvBox = new JCheckBox("AdvancementLog");
        AdvBox.setVisible(false);
        AdvBox.setBounds(20,200,120,15);
        AdvBox.addActionListener(new AdvBoxEvent());
        BreakBox = new JCheckBox("BlockBreakLog");
        BreakBox.setVisible(false);
        BreakBox.setBounds(20,220,100,15);
        BreakBox.addActionListener(new BreakBoxEvent());
        PlaceBox = new JCheckBox("BlockPlaceLog");
        PlaceBox.setVisible(false);
        PlaceBox.setBounds(20,240,100,15);
        PlaceBox.addActionListener(new PlaceBoxEvent());


        // Main text field, used first for the webhook URL and then for the message text.
        field = new JTextField();
        field.setBounds(100,50,300,40);
        field.setVisible(true);
        add(button);
        add(button2);
        add(buttonc);
        add(label);
        add(field);
        add(label2);
        add(JoinBox);
        add(QuitBox);
        add(DieBox);
        add(CommandBox);
        add(StartBox);
        add(StopBox);
        add(ChatBox);
        add(PortalBox);
        add(XpBox);
        add(AdvBox);
        add(BreakBox);
        add(PlaceBox);
        add(Selector);
        add(Selector2);
        add(colorbutton);
        add(Selector3);
        add(field2);
        add(webbutton);
        add(label3);
        add(field3);
        add(label4);
        add(keywordbutton);
        add(keywordremovebutton);
        add(Selector4);
        add(roleidbutton);
        add(field4);
        // Shown once every component is added, so all of them are painted.
        this.setVisible(true);
    }
    /**
     * Accepts a role ID only when every character is a digit. Character.isDigit also counts digits
     * from scripts other than ASCII, so those pass too. On success the text is stored, the field
     * is cleared and the config is saved. On failure nothing is stored, the text stays for
     * editing, and the button shows the error until a later valid ID resets it. Either way the
     * field turns green or red and returns to white after the scheduled task runs.
     */
    public class SetRoleID implements ActionListener {
        public void actionPerformed (ActionEvent e)
        {
            // Stays true only when every character is a digit. Empty or null text skips the loop
            // and goes to the error branch.
            boolean onlyDigits = false;
            FileConfiguration cfg = Main.getPlugin().getConfig();

            if(field4.getText() != null && !field4.getText().isEmpty())
            {
                for(char c : field4.getText().toCharArray()){
                    // Assigns and tests in one step and stops at the first non-digit, so only
                    // input made of digits alone, like "123", passes; "ab1" is refused.
                    if(!(onlyDigits = Character.isDigit(c))){
                        break;
                    }
                }
            }
            if(onlyDigits==true)
            {
                field4.setBackground(Color.green);
                // Stored as a string, not parsed as a number, so leading zeros are kept.
                cfg.set("ChatLog.RoleID",field4.getText());
                field4.setText("");
                Main.getPlugin().saveConfig();
                // Undoes an error text left on the button by an earlier failed attempt.
                roleidbutton.setText("Set RoleID");

                if(field4.getBackground().equals(Color.green))
                {
                    // Reset the field background to white once, after 20 ticks, on the event thread
                    Main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
                        public void run() {
                            // A Bukkit sync task runs on the server's main thread, not on Swing's,
                            // so invokeLater is what moves the color change onto the event thread.
                            SwingUtilities.invokeLater(() -> field4.setBackground(Color.white));
                        }
                    },20L);
                }

            }else
            {
                field4.setBackground(Color.red);
                // The button keeps this text until a later valid ID sets it back.
                roleidbutton.setText("Error, ivalid ID");

                if(field4.getBackground().equals(Color.red))
                {
                    // Same timing as the success case: one run after 20 ticks, one task per click.
                    Main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
                        public void run() {
                            SwingUtilities.invokeLater(() -> field4.setBackground(Color.white));
                        }
                    },20L);
                }

            }

        }
    }
    /**
     * Compares and stores the text in lowercase. For example, entering "Spam" checks for and adds
     * "spam", and a later "SPAM" then takes the error branch. The same lowercased text updates the
     * in-memory list, the Selector4 items and the ChatLog.Keywords section together, so the three
     * stay in step. Nothing here refuses empty text, so an empty field can add an empty keyword
     * once.
     */
    public class AddKeyWord implements ActionListener {
        public void actionPerformed (ActionEvent e)
        {
            FileConfiguration cfg = Main.getPlugin().getConfig();

         if(!Main.getPlugin().keywords.contains(field3.getText().toLowerCase()))
            {
                Main.getPlugin().keywords.add(field3.getText().toLowerCase());
                Selector4.addItem(field3.getText().toLowerCase());
                // Writes the whole keyword list under ChatLog.Keywords, replacing the earlier
                // value, not only the new entry.
                cfg.set("ChatLog.Keywords", Main.getPlugin().keywords);
                // The field is cleared only on success; after a duplicate the text stays in place.
                field3.setText("");
                label4.setText("Succesfully");
                Main.getPlugin().saveConfig();
            }else
                {
                    label4.setText("Error keyword exist already");
                }
        }
    }
    /**
     * Mirror of AddKeyWord: the lowercased text must already be in the list. It is then removed
     * from the list, the combo box and the stored section, and the config is saved. Nothing
     * changes or is saved when the keyword is absent.
     */
    public class RemoveKeyWord implements ActionListener {
        public void actionPerformed (ActionEvent e)
        {
            FileConfiguration cfg = Main.getPlugin().getConfig();

            if(Main.getPlugin().keywords.contains(field3.getText().toLowerCase()))
            {
                Main.getPlugin().keywords.remove(field3.getText().toLowerCase());
                // removeItem matches by equals, so the item is found only if the box holds the
                // lowercased text exactly; entries added through AddKeyWord do.
                Selector4.removeItem(field3.getText().toLowerCase());
                cfg.set("ChatLog.Keywords", Main.getPlugin().keywords);
                field3.setText("");
                label4.setText("Succesfully");
                Main.getPlugin().saveConfig();
            }else
            {
                label4.setText("Error keyword dont exist");
            }
        }
    }
    /**
     * Empty until ButtonEvent accepts a URL. Send becomes visible only in that same step, so
     * ButtonEvent2 never runs with the empty value.
     */
    public String url = "";
    /**
     * Builds a new sender on each click, using the stored url and a single embed whose title is
     * the field text. The field is not cleared, so a second click sends the same text again.
     */
    public class ButtonEvent2 implements ActionListener {
        public void actionPerformed (ActionEvent e)
        {
            WebhookAPI webhooksender = new WebhookAPI(url);
            webhooksender.addEmbed(new WebhookAPI.EmbedObject().setTitle(field.getText()));

            // The success text is set before the request. If execute throws IOException, the catch
            // replaces it, so a failed send leaves the error text.
            label.setText("Your message was sent to Discord");
            try {
                webhooksender.execute();
            } catch (IOException ex) {
                label.setText("Error URL dont working");
            }

        }
    }
    public class ButtonEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
           if(field.getText().contains("https://discord.com/api/webhooks/"))
           {
               // The URL is moved out of the field so the same field can take the message text
               // next.
               url = field.getText();
               field.setText("");
               label2.setText("Enter Text");
               button.setVisible(false);
               button2.setVisible(true);

           }else
           {
               label2.setText("Error, enter valid URL");
           }
        }
    }
    /**
     * Switches the window into editor mode by hiding the sender components and showing every
     * editor component. It then copies the stored Enable flags onto the checkboxes. It only ticks
     * boxes and never unticks them. That is enough because the boxes start unticked and this
     * handler hides its own button, so it runs at most once per frame.
     */
    public class Config implements ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent e) {

            // The title is the only sign of the mode change besides which components are visible.
            setTitle("Config-Editior 1.0");
            FileConfiguration cfg = Main.getPlugin().getConfig();

            button.setVisible(false);
            button2.setVisible(false);
            buttonc.setVisible(false);
            label.setVisible(false);
            field.setVisible(false);
            label2.setVisible(false);
            JoinBox.setVisible(true);
            QuitBox.setVisible(true);
            DieBox.setVisible(true);
            CommandBox.setVisible(true);
            StartBox.setVisible(true);
            StopBox.setVisible(true);
            ChatBox.setVisible(true);
            PortalBox.setVisible(true);
            XpBox.setVisible(true);
            AdvBox.setVisible(true);
            BreakBox.setVisible(true);
            PlaceBox.setVisible(true);
            Selector.setVisible(true);
            Selector2.setVisible(true);
            colorbutton.setVisible(true);
            Selector3.setVisible(true);
            field2.setVisible(true);
            webbutton.setVisible(true);
            label3.setVisible(true);
            field3.setVisible(true);
            label4.setVisible(true);
            keywordbutton.setVisible(true);
            keywordremovebutton.setVisible(true);
            Selector4.setVisible(true);
            roleidbutton.setVisible(true);
            field4.setVisible(true);

           // getBoolean yields false for a missing path, so a log section absent from the config
           // leaves its box unticked. setSelected fires no ActionEvent, so ticking boxes here does
           // not run their handlers and causes no save.
           if(cfg.getBoolean("JoinLog.Enable"))
           {
                JoinBox.setSelected(true);
           }
           if(cfg.getBoolean("QuitLog.Enable"))
           {
               QuitBox.setSelected(true);
           }
           if(cfg.getBoolean("DieLog.Enable"))
           {
               DieBox.setSelected(true);
           }
           if(cfg.getBoolean("CommandLog.Enable"))
           {
               CommandBox.setSelected(true);
           }
           if(cfg.getBoolean("ServerStartLog.Enable"))
           {
               StartBox.setSelected(true);
           }
           // The ServerStopLog box reads the ServerCloseLog section, the same key StopBoxEvent
           // writes.
           if(cfg.getBoolean("ServerCloseLog.Enable"))
           {
               StopBox.setSelected(true);
           }
           if(cfg.getBoolean("ChatLog.Enable"))
           {
               ChatBox.setSelected(true);
           }
           if(cfg.getBoolean("PortalLog.Enable"))
           {
               PortalBox.setSelected(true);
           }
            if(cfg.getBoolean("XpLog.Enable"))
            {
                XpBox.setSelected(true);
            }
            if(cfg.getBoolean("AdvancementLog.Enable"))
            {
               AdvBox.setSelected(true);
            }
            if(cfg.getBoolean("BlockBreakLog.Enable"))
            {
                BreakBox.setSelected(true);
            }
            if(cfg.getBoolean("BlockPlaceLog.Enable"))
            {
               PlaceBox.setSelected(true);
            }
        }
    }

    /**
     * The two tests together store isSelected() as the flag; exactly one branch runs on each
     * click. The other box handlers follow the same pattern, each with its own section, and save
     * after every toggle.
     */
    public class JoinBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(JoinBox.isSelected()) {
                cfg.set("JoinLog.Enable", true);
            }
            if(!JoinBox.isSelected()) {
                cfg.set("JoinLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class QuitBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(QuitBox.isSelected()) {
                cfg.set("QuitLog.Enable", true);
            }
            if(!QuitBox.isSelected()) {
                cfg.set("QuitLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class DieBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(DieBox.isSelected()) {
                cfg.set("DieLog.Enable", true);
            }
            if(!DieBox.isSelected()) {
                cfg.set("DieLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class CommandBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(CommandBox.isSelected()) {
                cfg.set("CommandLog.Enable", true);
            }
            if(!CommandBox.isSelected()) {
                cfg.set("CommandLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class StartBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(StartBox.isSelected()) {
                cfg.set("ServerStartLog.Enable", true);
            }
            if(!StartBox.isSelected()) {
                cfg.set("ServerStartLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class StopBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(StopBox.isSelected()) {
                // The box is labelled ServerStopLog, but its flag lives under ServerCloseLog,
                // which is the key Config reads back.
                cfg.set("ServerCloseLog.Enable", true);
            }
            if(!StopBox.isSelected()) {
                cfg.set("ServerCloseLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class ChatBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(ChatBox.isSelected()) {
                cfg.set("ChatLog.Enable", true);
            }
            if(!ChatBox.isSelected()) {
                cfg.set("ChatLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class PortalBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(PortalBox.isSelected()) {
                cfg.set("PortalLog.Enable", true);
            }
            if(!PortalBox.isSelected()) {
                cfg.set("PortalLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class XpBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(XpBox.isSelected()) {
                cfg.set("XpLog.Enable", true);
            }
            if(!XpBox.isSelected()) {
                cfg.set("XpLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class AdvBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(AdvBox.isSelected()) {
                cfg.set("AdvancementLog.Enable", true);
            }
            if(!AdvBox.isSelected()) {
                cfg.set("AdvancementLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class BreakBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(BreakBox.isSelected()) {
                cfg.set("BlockBreakLog.Enable", true);
            }
            if(!BreakBox.isSelected()) {
                cfg.set("BlockBreakLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    public class PlaceBoxEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(PlaceBox.isSelected()) {
                cfg.set("BlockPlaceLog.Enable", true);
            }
            if(!PlaceBox.isSelected()) {
                cfg.set("BlockPlaceLog.Enable", false);
            }
            Main.getPlugin().saveConfig();
        }
    }
    /**
     * These component fields are all assigned in the constructor and stay null until it runs, so
     * no field initializer in this class may use them.
     */
    JLabel label;
    JLabel label2;
    JLabel label3;
    JLabel label4;
    JButton button;
    JButton button2;
    JButton buttonc;
    JButton colorbutton;
    JButton webbutton;
    JButton keywordbutton;
    JButton keywordremovebutton;
    JButton roleidbutton;
    JTextField field;
    JTextField field2;
    JTextField field3;
    JTextField field4;
    JCheckBox JoinBox;
    JCheckBox QuitBox;
    JCheckBox DieBox;
    JCheckBox CommandBox;
    JCheckBox StartBox;
    JCheckBox StopBox;
    JCheckBox ChatBox;
    JCheckBox PortalBox;
    JCheckBox XpBox;
    JCheckBox AdvBox;
    JCheckBox BreakBox;
    JCheckBox PlaceBox;
    /**
     * Stores the color picked in Selector under the Webhook-Color key of the log chosen in
     * Selector2. Because the names are distinct, at most one branch matches. For example, ChatLog
     * with red sets ChatLog.Webhook-Color to "red". The selected item is a String from colorNames,
     * so the plain name is what gets written.
     */
    public class ColorButtonEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(Selector2.getSelectedItem().equals("JoinLog"))
            {
                cfg.set("JoinLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("QuitLog"))
            {
                cfg.set("QuitLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("DieLog"))
            {
                cfg.set("DieLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("CommandLog"))
            {
                cfg.set("CommandLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("ServerStartLog"))
            {
                cfg.set("ServerStartLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("ServerStopLog"))
            {
                cfg.set("ServerCloseLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("ChatLog"))
            {
                cfg.set("ChatLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("PortalLog"))
            {
                cfg.set("PortalLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("XpLog"))
            {
                cfg.set("XpLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("AdvancementLog"))
            {
                cfg.set("AdvancementLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("BlockBreakLog"))
            {
                cfg.set("BlockBreakLog.Webhook-Color",Selector.getSelectedItem());
            }
            if(Selector2.getSelectedItem().equals("BlockPlaceLog"))
            {
                cfg.set("BlockPlaceLog.Webhook-Color",Selector.getSelectedItem());
            }

            // Saves on every click, even when the stored color was already the same.
            Main.getPlugin().saveConfig();
        }
    }

    /**
     * Built by a field initializer like the other boxes, so it exists when the constructor
     * positions it. Initializers run in textual order, so it must stay below logNames; placed
     * above it, it would see logNames still null.
     */
    JComboBox Selector3 = new JComboBox(logNames);
    public class WebButtonEvent implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Clears any earlier error first, so a successful set leaves label3 empty.
            label3.setText("");
            FileConfiguration cfg = Main.getPlugin().getConfig();
            if(!field2.getText().contains("https://discord.com/api/webhooks"))
            {
                label3.setText("Error, Enter an Webhook-URL");
            }else
            {
                if(Selector3.getSelectedItem().equals("JoinLog"))
                {
                    cfg.set("JoinLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("QuitLog"))
                {
                    cfg.set("QuitLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("DieLog"))
                {
                    cfg.set("DieLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("CommandLog"))
                {
                    cfg.set("CommandLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("ServerStartLog"))
                {
                    cfg.set("ServerStartLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("ServerStopLog"))
                {
                    cfg.set("ServerCloseLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("ChatLog"))
                {
                    cfg.set("ChatLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("PortalLog"))
                {
                   cfg.set("PortalLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("XpLog"))
                {
                    cfg.set("XpLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("AdvancementLog"))
                {
                    cfg.set("AdvancementLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("BlockBreakLog"))
                {
                    cfg.set("BlockBreakLog.Webhook-URL",field2.getText());
                }
                if(Selector3.getSelectedItem().equals("BlockPlaceLog"))
                {
                    cfg.set("BlockPlaceLog.Webhook-URL",field2.getText());
                }
            }
            // Runs on both branches, so a refused URL still saves the unchanged configuration.
            Main.getPlugin().saveConfig();
        }
    }

    /**
     * Holds the keywords as they stood when the frame was built; later changes reach it only
     * through AddKeyWord and RemoveKeyWord. An empty keyword list gives an empty box with no
     * selection.
     */
    JComboBox Selector4 = new JComboBox(keywordNames);
}
