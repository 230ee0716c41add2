package com.gallerel.common.shell;

import com.gallerel.common.i18n.MessageDef;

import java.util.ListResourceBundle;

/**
 * Message definitions of the shell package, and the resource bundle that holds their English
 * texts, keyed by message number.
 */
public class ShellMessages extends ListResourceBundle {

    /**
     * The last argument counts the %n placeholders in the text: none for DONE and FAILED, two for
     * MISSING_PARAMETER.
     */
    public static final MessageDef DONE = new MessageDef(ShellMessages.class, 1, 0);
    public static final MessageDef FAILED = new MessageDef(ShellMessages.class, 2, 0);
    /** %0: the argument's name */
    public static final MessageDef MANDATORY_ARGUMENT_MISSING = new MessageDef(ShellMessages.class, 3, 1);
    /** %0: the usage line */
    public static final MessageDef USAGE = new MessageDef(ShellMessages.class, 4, 1);
    /** %0: the option, %1: its parameter */
    public static final MessageDef MISSING_PARAMETER = new MessageDef(ShellMessages.class, 5, 2);
    /** %0: the option */
    public static final MessageDef MANDATORY_OPTION_MISSING = new MessageDef(ShellMessages.class, 6, 1);

    /**
     * Keys must match the message numbers of the MessageDefs above.
     */
    protected Object[][] getContents() {
        return new Object[][] {
            {"1", "done"},
            {"2", "failed"},
            {"3", "The mandatory argument %0 is missing"},
            {"4", "Usage: %0"},
            {"5", "The option %0 needs its parameter %1"},
            {"6", "The mandatory option %0 is missing"},
        };
    }
}
