package com.gallerel.common.swing.wizard;

import com.gallerel.common.awt.RemainderFlowLayout;
import com.gallerel.common.awt.StackLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * A card of a JWizard: its title, one row per WizardProperty (prompt and control) and the help
 * text of the property last changed. The card is complete when every property is valid.
 */
public class JWizardPanel
    extends JPanel
{
    /**
     * The card name in the wizard.
     */
    String title;

    JWizard wizard;

    LinkedList properties = new LinkedList();

    JPanel propertyPanel = new JPanel(new StackLayout(5));

    JTextArea helpText = new JTextArea();

    public JWizardPanel(String title)
    {
        this.title = title;
        setLayout(new BorderLayout(10, 10));
        add(new JLabel(title), BorderLayout.NORTH);
        add(propertyPanel, BorderLayout.CENTER);
        helpText.setEditable(false);
        helpText.setOpaque(false);
        add(helpText, BorderLayout.SOUTH);
    }

    /**
     * Adds a row for the property, with the control its type listens to.
     */
    public void add(WizardProperty prop)
    {
        JPanel row = new JPanel(new RemainderFlowLayout());
        JComponent control;
        if (prop instanceof CheckBoxWizardProperty) {
            JCheckBox cb = new JCheckBox(prop.prompt, ((Boolean)prop.getValue()).booleanValue());
            cb.addItemListener((CheckBoxWizardProperty)prop);
            control = cb;
        }
        else if (prop instanceof RadioButtonWizardProperty) {
            RadioButtonWizardProperty rp = (RadioButtonWizardProperty)prop;
            row.add(new JLabel(prop.prompt + " "));
            control = new JPanel(rp.alignment == RadioButtonWizardProperty.HORIZONTAL
                                 ? new GridLayout(1, 0) : new GridLayout(0, 1));
            ButtonGroup group = new ButtonGroup();
            for (int i = 0; i < rp.labels.length; i++) {
                JRadioButton rb = new JRadioButton(rp.labels[i], i == rp.def);
                rb.addItemListener(rp);
                group.add(rb);
                control.add(rb);
            }
        }
        else {
            row.add(new JLabel(prop.prompt + " "));
            JTextField tf = new JTextField(String.valueOf(prop.getValue()));
            tf.getDocument().addDocumentListener((StringWizardProperty)prop);
            control = tf;
        }
        row.add(control);
        propertyPanel.add(row);
        properties.add(prop);
        prop.setWizardPanel(this);
        prop.setHelpTextComponent(helpText);
    }

    /**
     * Override to let the wizard finish from this card once it is complete.
     */
    public boolean earlyFinish()
    {
        return false;
    }

    /**
     * Refreshes the wizard's buttons after a property changed.
     */
    public void fireWizardButtonsUpdate()
    {
        if (wizard != null)
            wizard.updateButtons(this);
    }

    /**
     * Gives the focus to the first property's control when the card is shown.
     */
    public void focus()
    {
        if (propertyPanel.getComponentCount() > 0)
            ((JPanel)propertyPanel.getComponent(0)).getComponent(0).requestFocus();
    }

    public boolean isComplete()
    {
        Iterator it = properties.iterator();
        while (it.hasNext()) {
            if (!((WizardProperty)it.next()).isValid())
                return false;
        }
        return true;
    }

    void setWizard(JWizard wizard)
    {
        this.wizard = wizard;
    }
}
