package com.gallerel.common.shell;

import com.gallerel.common.i18n.ProductException;

import java.util.List;

/**
 * Describes a non-optional argument to the program. The order of arguments is significant in the
 * order in which each Argument object is added to the ArgumentParser, but only multiplicity is used
 * in generating parse behaviour and usage information. The more arguments that have multiplicity,
 * the more likely you are to get surprising results.
 * 
 */
public class Argument {
  private String name;
  
  private boolean multiple;
  
  private Object value;

  public Argument(String name) {
    this.name = name;
  }
  
  /**
   * Writes the usage form of this argument, for example "file..." when multiple.
   */
  void accept(StringBuffer sb) {
    sb.append(name);
    
    if (multiple) {
      sb.append("...");
    }
  }
  
  void accept(List args) throws ProductException {
    // Every Argument is mandatory, so an empty remainder fails.
    if (args.isEmpty()) {
      throw new ProductException(ShellMessages.MANDATORY_ARGUMENT_MISSING, name);
    }
    
    if (multiple) {
      // A multiple argument takes all remaining values, so any later arguments find the list empty
      // and fail.
      value = (String[])args.toArray(new String[args.size()]);
      args.clear();
    } else {
      // A single argument takes the first remaining value, in the order the arguments were added.
      value = (String)args.remove(0);
    }
  }
  
  /**
   * Return the value of this argument. This may be a String, for a single argument or array of
   * Strings, for an array of arguments.
   */
  public Object getValue() {
    // The value is null until accept has run, so this also throws when parsing failed before
    // reaching this argument.
    if (value == null) {
      throw new IllegalStateException("parse() must be called on ArgumentParser before this method can be called");
    }
    
    return value;
  }

  /**
   * If multiplicity is true this argument takes all remaining values, otherwise only the next one.
   */
  public void setMultiplicity(boolean multiple) {
    this.multiple = multiple;
  }
}
