/*
 * Base for wizard inputs: it holds a prompt, help text and a value that subclass listeners
 * overwrite when their component changes. Subclasses then call fireWizardButtonsUpdate, which
 * forwards to the attached panel if one has been set and rewrites the help text component if one
 * has been given.
 */
package com.gallerel.common.swing.wizard;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.text.JTextComponent;

public abstract class WizardProperty
{
    String prompt;
    String description;
    protected Object value;
    private JWizardPanel wizardPanel;
    private JTextComponent helpTextComponent;

    public WizardProperty(String prompt, String helpText, Object value)
    {
        this.prompt = prompt;
        this.description = helpText;
        this.value = value;
    }

    public WizardProperty(String prompt, String helpText, Object value, ResourceBundle rb)
    {
        try {
            this.prompt = rb.getString(prompt);
        }
        catch (MissingResourceException mre) {
            // Each key is looked up independently, so a missing prompt key still lets the help
            // text resolve, and the reverse.
            this.prompt = "{Please provide resource}";
        }

        try {
            this.description = rb.getString(helpText);
        }
        catch (MissingResourceException mre) {
            this.description = "{Please provide resource}";
        }

        this.value = value;
    }

    protected void fireWizardButtonsUpdate()
    {
        // Before setWizardPanel is called, updates only refresh the help text.
        if (wizardPanel != null)
            wizardPanel.fireWizardButtonsUpdate();

        if (helpTextComponent != null)
            helpTextComponent.setText(getHelpText());
    }

    public String getHelpText()
    {
        return description;
    }

    public Object getValue()
    {
        return value;
    }

    /**
     * <p>
     * Methods in this class do not use this value.
     * </p>
     * 
     * @return <code>true</code>.
     */

    public boolean isValid()
    {
        return true;
    }

    protected void setHelpTextComponent(JTextComponent jtc)
    {
        helpTextComponent = jtc;
    }

    public void setValue(Object o)
    {
        value = o;
    }

    void setWizardPanel(JWizardPanel wizPanel)
    {
        wizardPanel = wizPanel;
    }
}
