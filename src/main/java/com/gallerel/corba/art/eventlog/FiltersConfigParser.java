package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;

import java.util.NoSuchElementException;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;

/**
 * Validates the event_log:filters setting and hands each accepted filter to the event log. A value
 * starting with '{' is read as the old single-string form, anything else as the new list form.
 */
final class FiltersConfigParser
{
  private FiltersConfigParser()
  {
  }

  static final void parse(Configuration config, EventLogImpl impl)
  {
    // Parse out all of event log's config vars.
    //
    boolean is_old_style = false;
    BooleanHolder is_valid = new BooleanHolder(true);

    StringHolder old_filter_cfg = new StringHolder();
    try
      {
	// A missing setting leaves is_old_style false, so the list lookup below is still tried.
	if(config.get_string("event_log:filters", old_filter_cfg))
	  {
	    // The string is classed by its first character alone, so leading whitespace makes it new
	    // style.
	    is_old_style = ((old_filter_cfg.value.length() > 0 && old_filter_cfg.value.charAt(0) == OLD_STYLE_FILTER_START) ? true : false);	    
	  }
      }
    catch(TypeMismatch tm)
      {
	invalid_filter_spec("value unavailable", impl);
	return;
      }

    // Key part of verification.
    //
    if(is_old_style)
      {
	char[] filter_cfg_chars = old_filter_cfg.value.toCharArray();
	boolean last_sig_char_was_filter_separator = false;
	// The loop stops at the first error; parse_filter_spec returns the position of the closing
	// brace, and the i++ steps past it.
	for(int i = 0; i < filter_cfg_chars.length && is_valid.value; i ++)
	  {
	    switch(filter_cfg_chars[i])
	      {
		// White space.
		//
	      case ' ':
	      case '\t':
		break;
		
		// Start of a filter spec.
		//
	      case OLD_STYLE_FILTER_START:
		i = parse_filter_spec(filter_cfg_chars, i + 1, OLD_STYLE_FILTER_SEPARATOR, impl, is_valid);
		last_sig_char_was_filter_separator = false;
		break;
		
		// Filter separator character.
		//
	      case OLD_STYLE_FILTER_SEPARATOR:
		last_sig_char_was_filter_separator = true;
		break;
		
		// Invalid character, syntax not followed = bad cfg string.
		//
	      default:
		is_valid.value = false;
		break;
	      }
	  }
	
	// A trailing comma with no filter after it makes the whole string invalid.
	if(last_sig_char_was_filter_separator)
	  {
	    is_valid.value = false;
	  }

	// On any error every filter is cleared, including those already expanded earlier in the
	// string.
	if(!is_valid.value)
	  {
	    invalid_filter_spec(old_filter_cfg.value, impl);
	  }
      }
    else
      {
	ConfigListHolder filter_cfg_list = new ConfigListHolder();
	try
	  {
	    if(config.get_list("event_log:filters", filter_cfg_list))
	      {
		for(int i = 0; i < filter_cfg_list.value.length; i ++)
		  {
		    ;
		  }	

		// Each list entry is one filter spec with '+' between priorities, such as
		// "IT_CORE=WARN+ERR". The first bad entry stops the loop, so later entries are never
		// expanded.
		for(int i = 0; i < filter_cfg_list.value.length; i ++)
		  {
		    parse_filter_spec(filter_cfg_list.value[i].toCharArray(), 0, NEW_STYLE_PRIORITY_SEPARATOR, impl, is_valid);
		    if(!is_valid.value)
		      {
			invalid_filter_spec(filter_cfg_list.value[i], impl);
			return;
		      }

		  }
	      }
	  }
	catch(TypeMismatch tm)
	  {
	    invalid_filter_spec("value unavailable", impl);
	    return;
	  }
      }
  }

  /**
   * Parses one "name=priorities" spec starting at current_position and returns the position where
   * it stopped. On success it passes the OR of the priority bits to impl.expand_filter and sets
   * is_valid true; otherwise it sets is_valid false.
   */
  private static final int parse_filter_spec(char[] filter_spec, int current_position, char pp_separator, EventLogImpl impl, BooleanHolder is_valid)
  {
    String filter = null;
    String pp = null;
    short priority_flags = 0;
    boolean last_sig_char_was_filter_separator = false;
    
    // Get rids of rids of leading whitespace.
    //
    while(current_position < filter_spec.length &&
	  (filter_spec[current_position] == ' ' ||
	   filter_spec[current_position] == '\t'))
      {
	current_position ++;
      }

    // Remember: to be valid an old-style filter spec must have at least a name,
    // and an equal sign.
    //
    if(current_position == filter_spec.length)
      {
	is_valid.value = false;
	return current_position;
      }

    // The next portion of the filter spec can either be a valid subsystem
    // name or the special all-subsystem matching character.
    //
    if(filter_spec[current_position] == DEFAULT_FILTER_CHAR)
      {
	filter = "*";
	impl.default_filter_configured();
	current_position ++;
      }
    else
      {
	int filter_spec_step;
	
	for(filter_spec_step = current_position;
	    current_position < filter_spec.length && valid_filter_spec_char(filter_spec[current_position]);
	    current_position ++);
	
	// Reaching the end right after the name fails, since the '=' is still required.
	if(current_position == filter_spec.length ||
	   current_position == filter_spec_step)
	  {
	    is_valid.value = false;
	    return current_position;
	  }
	else
	  {
	    filter = new String(filter_spec, filter_spec_step, current_position - filter_spec_step);
	  }
      }

    // Eat up all intervening whitespace.
    //
    while(current_position < filter_spec.length &&
	  (filter_spec[current_position] == ' ' ||
	   filter_spec[current_position] == '\t'))
      {
	current_position ++;
      }
    
    // The next portion of the priority spec can either be a valid 
    // priority flag or an equal sign.
    //
    if(current_position != filter_spec.length)
      {
	if(filter_spec[current_position] == '=')
	  {
	    current_position ++;
	  }
	else
	  {
	    is_valid.value = false;
	    return current_position;
	  }
      }                                       
    else
      {
	is_valid.value = false;
	return current_position;
      }

    // Okay the basic structure of the spec seems okay.  Look for matching 
    // priority designations.
    //
    while(current_position < filter_spec.length)
      {
	if(valid_filter_spec_char(filter_spec[current_position]))
	  {
	    int pp_spec_step;

	    // The '*' character passes valid_filter_spec_char, so "*" inside the priority list is read
	    // as a token and matched by the table entry "*" (255).
	    for(pp_spec_step = current_position;
		current_position < filter_spec.length && valid_filter_spec_char(filter_spec[current_position]);
		current_position ++);

	    if(current_position == pp_spec_step)
	      {
		is_valid.value = false;
		return current_position;
	      }
	    else
	      {
		// Transform the priority priority designation to upper case so that
		// items in the look-up table will match.  We're case insensitive.
		//
		pp = new String(filter_spec, pp_spec_step, current_position - pp_spec_step).toUpperCase();
		try
		  {
		    // The lookup is by prefix and takes the first match, so "WARNING" matches WARN (16)
		    // and "INFO_LOW" matches INFO_LO (1). "INFO_ALL" gives 15, which is LO, MED and HI
		    // (1+2+4) plus bit 8.
		    priority_flags |= PRIORITY_TABLE.get(pp);
		    last_sig_char_was_filter_separator = false;
		  }
		catch(NoSuchElementException nse)
		  {
		    is_valid.value = false;
		    return current_position;
		  }
	      }		
	    
	  }
	else
	  {
	    switch(filter_spec[current_position])
	      {
	      case ALL_EVENTS_CHAR:
		// Reached only for a '*' that valid_filter_spec_char rejects; since that function accepts
		// '*', this case never runs.
		priority_flags |= 0xFF;
		break;
		
	      // Ends an old-style spec. The caller's loop then steps past this brace.
	      case OLD_STYLE_FILTER_END:
		if(last_sig_char_was_filter_separator)
		  {
		    is_valid.value = false;
		    return current_position;
		  }
		else
		  {
		    impl.expand_filter(filter, priority_flags);
		    is_valid.value = true;
		    return current_position;
		  }
		
	      default:	    
		// Separators are only flagged, so a spec like "X=WARN,,ERR" is accepted, while a separator
		// right before the end or the closing brace is rejected.
		if(filter_spec[current_position] == pp_separator)
		  {
		    last_sig_char_was_filter_separator = true;
		  }
		else
		  {
		    is_valid.value = false;
		    return current_position;
		  }
		break;
		
	      // This case sits after default but is still matched, so spaces between priorities are
	      // skipped.
	      case ' ':
	      case '\t':
		break;
	      }
	    
	    current_position ++;
	  }      
      }
    
    // New-style specs end here at the end of the string. Old-style specs also end here if the
    // closing brace is missing.
    if(last_sig_char_was_filter_separator)
      {
	is_valid.value = false;
	return current_position;
      }

    // Either this filter spec bound by a filter separator or it was the last in the collection.
    //
    impl.expand_filter(filter, priority_flags);
    is_valid.value = true;
    return current_position;
  }

  /**
   * Clears every filter and reports the raw value. The message text says logging then falls back
   * to warnings and above for all subsystems.
   */
  private static void invalid_filter_spec(String raw, EventLogImpl impl)
  {
    impl.clear_all_filters();
    Any[] any = new Any[1];
    any[0] = ORB.init().create_any();
    any[0].insert_string(raw);
    impl.report_message(
			"IT_CORE",
			500,
			(short) 16,			    
			"event log filter %0 is invalid; defaulting to WARNINGs, ERRORs, and FATAL_ERRORs for all subsystems",
			any);
  }

  public final String toString()
  {
    return "FiltersConfigParser";
  }

  /**
     Simple table that equates textual priority flags with their numeric value.  Used
     by the filter verification to do legal value detection.
  */
  private static final class PriorityTable
  {
    /**
       Looks up the first table entry whose text the given item starts with.

       @return the priority of the matching entry
       @throws NoSuchElementException if no entry matches
    */
    final short get(String item)
      throws NoSuchElementException
    {
      for(int i = 0; i < m_table.length; i ++)
	{
	  if(item.startsWith(m_table[i].m_text))
	    {
	      return m_table[i].m_priority;
	    }
	}
      
      throw new NoSuchElementException();
    }

    /**
       Table, as an array, containing priority flags.

       This is a static data structure
    */
    private static final PriorityEntry[] m_table =
    {
      new PriorityEntry("NO_EVENTS",                       (short) 0),
      new PriorityEntry("ALL_EVENTS",                      (short) 255),
      new PriorityEntry("*",                               (short) 255),
	
      new PriorityEntry("INFO_ALL",                        (short) 15),
      new PriorityEntry("INFO_LO",                         (short) 1),
      new PriorityEntry("INFO_MED",                        (short) 2),
      new PriorityEntry("INFO_HI",                         (short) 4),
      
      new PriorityEntry("WARN",                            (short) 16),
      new PriorityEntry("ERR",                             (short) 32),
      new PriorityEntry("FATAL",                           (short) 64)
    };

    /**
       Storage for items in the priority table (priority number + text
       representation).

       This is a nested class.
    */
    private static final class PriorityEntry
    {
      PriorityEntry(String text, short priority)
      {
	m_text = text;
	m_priority = priority;
      }

      String m_text;
      short m_priority;
    }
  }
  
  /*******************************************
   *
   * Private member data.
   *
   *******************************************/

  /**
     Verbose priority strings and their numeric counterparts.

     Both old-style and new-style filter spec's.
  */
  private static final PriorityTable     PRIORITY_TABLE = new PriorityTable();
  /**
     Syntactically verbose.

     New style config filter notation.
  */
  private static final char DEFAULT_FILTER_CHAR = "*".charAt(0);
  /**
     Quick way of converting '*' to un-named priority bit

     New style config filter notation.
  */
  private static final char ALL_EVENTS_CHAR = '*';
  /**
     Indicates beginning of static filtering config string

     The old way.
  */
  private static final char OLD_STYLE_FILTER_START = '{';
  /**
     Indicates end of static filtering config string.

     The old way.
  */
  private static final char OLD_STYLE_FILTER_END   = '}';
  /**
     Separate filter portions of config file

     Enclosed in {}'s because of a comma in the middle.  The old way.
  */
  private static final char OLD_STYLE_FILTER_SEPARATOR = ',';
  /**
     Specs relating priorities is chained together by OR'ing, since they're
     bit flags we just use the comma separator.

     The old way.
  */
  private static final char OLD_STYLE_PRIORITY_SEPARATOR = ',';
  /**
     Separates the priority enum labels that will be OR'ed together to form
     the final priority flag value.

     The new way.
  */
  private static final char NEW_STYLE_PRIORITY_SEPARATOR = '+';

  /*******************************************
   *
   * Private helper functions.
   *
   *******************************************/

  private static final boolean valid_filter_spec_char(char c)
  {
    // Only ASCII letters, digits, '*' and '_' may appear in subsystem names and priority words.
    return (c >= 'a' && c <= 'z') || 
      (c >= 'A' && c <= 'Z') || 
      (c >= '0' && c <= '9') ||
      c == '*' || c == '_';
  }
}
