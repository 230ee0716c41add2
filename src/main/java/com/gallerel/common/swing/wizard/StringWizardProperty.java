/*
 * Text wizard property that listens to a text Document and, on every insert, remove or attribute
 * change, copies the document's whole text into value and asks the owning panel to refresh the
 * buttons. Constructors without a default start the value as an empty string, and the
 * ResourceBundle variants look up prompt and help text by key.
 */
package com.gallerel.common.swing.wizard;

import java.util.ResourceBundle;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class StringWizardProperty
    extends WizardProperty
    implements DocumentListener
{
    public StringWizardProperty(String prompt, String helpText)
    {
        super(prompt, helpText, "");
    }

    public StringWizardProperty(String prompt, String helpText, Object defaultValue)
    {
        super(prompt, helpText, defaultValue);
    }

    public StringWizardProperty(String promptPath, String helpTextPath, Object defaultValue, ResourceBundle rb)
    {
        super(promptPath, helpTextPath, defaultValue, rb);
    }

    public StringWizardProperty(String promptPath, String helpTextPath, ResourceBundle rb)
    {
        super(promptPath, helpTextPath, "", rb);
    }

    public void changedUpdate(DocumentEvent de)
    {
        update(de);
    }

    public void insertUpdate(DocumentEvent de)
    {
        update(de);
    }

    public void removeUpdate(DocumentEvent de)
    {
        update(de);
    }

    private void update(DocumentEvent de)
    {
        Document d = de.getDocument();
        try {
            // The full text is re-read on each event rather than applying the change, so value
            // always mirrors the document.
            value = d.getText(d.getStartPosition().getOffset(), d.getLength());
            fireWizardButtonsUpdate();
        }
        catch (BadLocationException ble) {
            // On failure the message is printed and value keeps its previous text.
            System.out.println("Got bad location: " + ble);
        }
    }
}
