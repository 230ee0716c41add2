/*
 * Holds option and argument definitions in the order they were added and applies them to a command
 * line. parse makes a mutable copy of the words and lets every option remove its matching words
 * first. Each argument then takes words from the front of what remains. getUsage renders the same
 * definitions as one usage line.
 */
package com.gallerel.common.shell;

import com.gallerel.common.i18n.ProductException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Parses command line options and arguments.
 * 
 */
public class ArgumentParser {
  /**
   * Optional command.
   */
  String cmd;
  
  /**
   * List of defined options.
   */
  List options = new LinkedList();

  /**
   * List of defined arguments.
   */
  List args = new LinkedList();

  public ArgumentParser() {}
  
  public ArgumentParser(String cmd) {
    this.cmd = cmd;
  }
  
  public void add(Argument arg) {
    args.add(arg);
  }

  public void add(Option opt) {
    options.add(opt);
  }
  
  public String getUsage() {
    StringBuffer sb = new StringBuffer();
    
    if (cmd != null) {
      sb.append(' ').append(cmd);
    }
    
    for (Iterator iter = options.iterator(); iter.hasNext();) {
      Option option = (Option)iter.next();
      
      option.accept(sb.append(' '));
    }
    
    for (Iterator iter = args.iterator(); iter.hasNext();) {
      Argument arg = (Argument)iter.next();
      
      arg.accept(sb.append(' '));
    }
    
    // Every part is written with a leading space, so the first character is dropped. For example,
    // cmd "copy" with argument "src" gives " copy src", which becomes "copy src". With no parts
    // the result is "".
    return sb.length() > 0 ? sb.toString().substring(1) : "";
  }
  
  public void parse(String[] allArgs) throws ProductException {
    // The copy is needed because the list from Arrays.asList is fixed-size, and the removals made
    // by the options and arguments would throw on it.
    List args = new ArrayList(Arrays.asList(allArgs));
    
    for (Iterator iter = options.iterator(); iter.hasNext();) {
      Option option = (Option)iter.next();
      
      option.accept(args);
    }

    // This loops over the argument definitions in this.args, not over the local word list of the
    // same name.
    for (Iterator iter = this.args.iterator(); iter.hasNext();) {
      Argument arg = (Argument)iter.next();
      
      arg.accept(args);
    }
  }

  public void throwUsage() throws ProductException {
    // This always throws, carrying the usage line in the exception.
    throw new ProductException(ShellMessages.USAGE, getUsage());
  }
}
