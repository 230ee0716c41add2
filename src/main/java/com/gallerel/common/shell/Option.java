package com.gallerel.common.shell;

import com.gallerel.common.i18n.ProductException;

import java.util.Iterator;
import java.util.List;

/**
 * Describes an option--an optional argument to the program.
 * 
 */
public class Option {
  private String name;
  
  private char altChar;
  
  private String parameter;
  
  private boolean mandatory;
  
  /**
   * Only ever set to true, when the option occurs.
   */
  private boolean exists;
  
  String value;
  
  public Option(char altChar) {
    this(null, altChar, null);
  }
  
  public Option(String name) {
    this(name, '\0');
  }
  
  public Option(String name, char altChar) {
    this(name, altChar, null);
  }
  
  public Option(String name, char altChar, String parameter) {
    this.name = name;
    this.altChar = altChar;
    this.parameter = parameter;
  }
  
  public Option(String name, String parameter) {
    this(name, '\0', parameter);
  }
  
  void accept(StringBuffer sb) {
    if (!mandatory) {
      sb.append("[ ");
    }
    
    // '\0' means no short form.
    if (altChar > '\0') {
      sb.append('-').append(altChar);
    }

    if (altChar > '\0' && name != null) {
      sb.append(',');
    }
    
    if (name != null) {
      sb.append('-').append(name);
    }
    
    if (parameter != null) {
      sb.append(' ').append('"').append(parameter).append('"');
    }
    
    if (!mandatory) {
      sb.append(" ]");
    }
  }

  void accept(List args) throws ProductException {
    // The name used in error messages, preferring the long name over the character.
    String shortName = new StringBuffer("-").append(name == null ? String.valueOf(altChar) : name).toString();
    
    for (Iterator iter = args.iterator(); iter.hasNext();) {
      String arg = (String)iter.next();
      
      // The value "-null" matches when name is null, and "-\0" matches when there is no altChar.
      // Every occurrence is consumed; the last one wins.
      if (arg.equals(new StringBuffer("-").append(name).toString()) || arg.equals(new StringBuffer("-").append(altChar).toString())) {
        // Only set exists if the option occurs.
        exists = true;
        iter.remove();
        if (parameter != null) {
          if (!iter.hasNext()) {
            throw new ProductException(ShellMessages.MISSING_PARAMETER, shortName, parameter);
          }
          
          String op = (String)iter.next();
          
          // A value starting with "-" is taken as a missing parameter, so negative numbers cannot
          // be passed.
          if (op.startsWith("-")) {
            throw new ProductException(ShellMessages.MISSING_PARAMETER, shortName, parameter);
          }
          
          value = op;
          iter.remove();
        }
      }
    }
    
    // exists is never reset, so calling parse again keeps the result from the earlier call.
    if (mandatory && !exists) {
      throw new ProductException(ShellMessages.MANDATORY_OPTION_MISSING, shortName);
    }
  }
  
  public boolean exists() {
    return exists;
  }
  
  /**
   * Get the value of the parameter for this option. Throws if this option has no parameter;
   * returns "" if no value was given and there is no default.
   */
  public String getValue() throws IllegalStateException {
    if (parameter == null) {
      throw new IllegalStateException("Option does not have an associated parameter");
    }
    
    return value == null ? "" : value;
  }

  /**
   * Set default value for parameter, used when the option is not given.
   */
  public void setDefaultParameterValue(String defValue) {
    // Any value given on the command line overwrites this one.
    value = defValue;
  }

  /**
   * Set the mandatory property for this option. The Option is optional by default.
   */
  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }
}
