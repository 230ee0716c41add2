/*
 * Shows a license installation window with an instruction panel above Browse and Cancel buttons.
 * Browse opens a file chooser; once a file is approved, LicenseProcessor installs its licenses
 * into the destination given to the constructor. The instructions then give way to a scrolling
 * summary, and OK replaces Browse and Cancel. Cancel and OK both end the program with status 0.
 * One GridBagLayout places everything, using a single constraints object that buildConstraints
 * refills.
 */
package com.gallerel.common.license.install;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

class InstallerGUI extends JFrame
{
    /**
     * One chooser serves every Browse press, so it reopens in the directory of the last dialog.
     */
    JFileChooser chooser = new JFileChooser ();
    JButton select_button = new JButton ("Browse");
    JButton cancel_button = new JButton ("Cancel");
    JButton ok_button = new JButton ("OK");
    JLabel instructionLabel;
    JLabel resultsLabel;
    JTextArea resultsText;
    JScrollPane resultsPane;

    /**
     * The destination goes to LicenseProcessor unchanged; an empty string makes it fall back to
     * its platform default path.
     */
    public InstallerGUI (final String destination)
    {
        super ("Install Orbix2000 License");
        final String  dest = destination;

        Container gui = getContentPane ();

        GridBagLayout          gridbag = new GridBagLayout   ();
        GridBagConstraints     c = new GridBagConstraints ();

        gui.setLayout (gridbag);

        instructionLabel = new JLabel ("<html>\n" +
                                       "<ul>\n" +
                                       "<li>If you have licenses to install, press <b>Browse</b> \n" +
                                       "to locate the file containing the new licenses. \n" +
                                       "<li>If you do not have licenses to install, \n" +
                                       "press <b>Cancel</b>.\n" +
                                       "</ul>\n");

        instructionLabel.setVerticalAlignment (SwingConstants.CENTER);
        instructionLabel.setHorizontalAlignment (SwingConstants.CENTER);

        resultsLabel = new JLabel ();

        resultsLabel.setVerticalAlignment (SwingConstants.CENTER);
        resultsLabel.setHorizontalAlignment (SwingConstants.CENTER);

        // Final so the Browse listener can add the results pane to it after the constructor has
        // returned.
        final JPanel panel = new JPanel ();
        panel.setLayout       (new BoxLayout (panel, BoxLayout.Y_AXIS));
        panel.setBorder       (BorderFactory.createTitledBorder (BorderFactory.createEtchedBorder (),
                                                                 "Orbix2000 License Installation"));
        panel.add (instructionLabel);

        select_button.addActionListener (
            new ActionListener ()
            {
	        public void actionPerformed (ActionEvent e)
	        {

                    int result = chooser.showOpenDialog (null);

                    File f = chooser.getSelectedFile ();

                    // The approve result decides, because after a cancelled dialog the chooser can
                    // still report an earlier selection, or null if there never was one.
                    if (f != null)
		    {
                        if (result == JFileChooser.APPROVE_OPTION)
			{
                            // The whole installation runs inside this constructor, on the event
                            // thread, before any of the text below is built.
                            LicenseProcessor install = new LicenseProcessor (f, dest);

                            // The old-file and invalid-license parts are empty strings when there
                            // was no earlier license file or no invalid line.
                            String res_msg = "<html>\n<p>License installation completed. \n"
                                             + "<p>" + install.get_good_results ()
                                             + "<p>" + install.get_bad_results  ()
                                             + "<p>" + install.get_old_results  ()
                                             + "<p>" + install.get_invalid_results ();

                            resultsLabel.setText (res_msg);
                            resultsPane = new JScrollPane (resultsLabel);
                            resultsPane.setPreferredSize (new Dimension(300, 140));

                            instructionLabel.setVisible (false);
                            panel.add (resultsPane);

                            select_button.setVisible (false);
                            cancel_button.setVisible (false);
                            ok_button.setVisible     (true);
			}
		    }
	        }
            }
            );

        cancel_button.addActionListener (
            new ActionListener ()
            {
	        public void actionPerformed (ActionEvent e)
	        {System.exit (0);}
            }
            );

        ok_button.addActionListener (
            new ActionListener ()
            {
	        public void actionPerformed (ActionEvent e)
	        {System.exit (0);}
            }
            );

        // The panel spans both columns of row 0; with row weights 80 and 10, row 0 takes 80 of
        // every 90 units of extra height.
        buildConstraints (c, 0, 0, 2, 1, 0, 80);
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints (panel, c);
        gui.add (panel);

        buildConstraints (c, 0, 1, 1, 1, 50, 10);
        // setConstraints stores a copy, but insets, fill and anchor stay in c until they are
        // changed, so Cancel below inherits these insets and this fill.
        c.insets = new Insets (5, 5, 10, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints (select_button, c);
        gui.add (select_button);

        buildConstraints (c, 1, 1, 1, 1, 50, 10);
        // Browse is anchored east in column 0 and Cancel west in column 1, and both columns have
        // weight 50, so the two buttons meet at the window's middle.
        c.anchor = GridBagConstraints.WEST;
        gridbag.setConstraints (cancel_button, c);
        gui.add (cancel_button);

        // OK takes Browse's cell, row 1 column 0. It starts hidden and is shown only after a
        // successful install, when Browse is hidden.
        buildConstraints (c, 0, 1, 1, 1, 50, 10);
        c.insets = new Insets (5, 5, 10, 0);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        gridbag.setConstraints (ok_button, c);
        ok_button.setVisible (false);
        gui.add (ok_button);

    } // end InstallerGUI ()

    /**
     * Sets only grid position, span and weights; every other field of gbc keeps the value left by
     * earlier use.
     */
    void buildConstraints (GridBagConstraints gbc,
                           int               gx,
                           int               gy,
                           int               gw,
                           int               gh,
                           int               wx,
                           int               wy)
    {
	gbc.gridx = gx;
	gbc.gridy = gy;
	gbc.gridwidth = gw;
	gbc.gridheight = gh;
	gbc.weightx = wx;
	gbc.weighty = wy;
    }
}
