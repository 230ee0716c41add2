package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.OutMessageInterceptor;
import com.gallerel.corba.IT_GIOP.ServerFactoryManager;
import com.gallerel.corba.IT_GIOP.ServerInMessageInterceptorFactory;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.OrbixWeb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;

/**
 * Keeps the registered server in message interceptor factories by name and the factory stacks
 * parsed from the message server binding list, and hands out server bindings built from those
 * stacks. Registers itself as an initial reference when constructed.
 */
class GIOPServerFactoryManagerImpl 
  extends
    LocalObject 
  implements
    ServerFactoryManager
{
  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////
  
  private static final String
    INITIAL_REFERENCE_NAME = "IT_GIOPServerFactoryManager";

  private GIOPPerORBState
    m_per_orb_state;

  /**
   * Maps factory name to factory; a second registration under the same name replaces the first.
   */
  private Map
    m_server_interceptor_factory_table;

  /**
   * One list per parsed binding string, each holding factories in the order they appear in that
   * string.
   */
  private List
    m_parsed_factory_lists;

  
  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////  

  GIOPServerFactoryManagerImpl(
    GIOPPerORBState per_orb_state
  )
  {
    // Save the per ORB state.
    //
    m_per_orb_state = per_orb_state;

    // Create a table to store the interceptor factories.
    //
    m_server_interceptor_factory_table = new HashMap();

    // Create a list to store lists of parsed server bindings.
    //
    m_parsed_factory_lists = new LinkedList();

    // Register interceptor factory server object.
    //
    try
    {
      // Registration happens inside the constructor, so the object is reachable through the ORB
      // before any factory is registered or any binding list is processed.
      OrbixWeb.ORB( m_per_orb_state.orb() ).it_register_initial_reference( 
        INITIAL_REFERENCE_NAME, this, false
      );
    }
    catch ( 
      BAD_PARAM bp 
    )
    {
      throw bp;
    }
  }
  

  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////

  /*
   * Invokes create_interceptor() on the interceptor factories of each
   * parsed factory list, last factory first, passing on the interceptor
   * created by the previous factory of the same list.
   */
  public void get_server_binding( 
    EffectivePolicySet                eps,
    OutMessageInterceptor             next_out_interceptor,
    WorkQueue                         work_queue
  )
  {
    // Iterate over each parsed list of factories.
    //
    Iterator li = m_parsed_factory_lists.iterator();
    // Reused for each factory list; repositioned at the end of every list below.
    ListIterator fi;
    
    while (li.hasNext())
    {
      // Each list starts again from the given out interceptor and is
      // walked backwards.
      //
      OutMessageInterceptor out_interceptor = next_out_interceptor;
      List factory_list = ( List )li.next();
      // Starting at size() puts the cursor after the last element, so previous() yields the last
      // factory first.
      fi = factory_list.listIterator( factory_list.size() );

      while ( fi.hasPrevious() )
      {
        // Fetch a factory in the list, and attempt to get
        // a new out interceptor.
        //
        ServerInMessageInterceptorFactory smif =
         ( ServerInMessageInterceptorFactory )fi.previous();

        // Each factory receives the interceptor made by the factory after it, so the first factory
        // of the list ends up outermost.
        out_interceptor = smif.create_interceptor(
          eps, out_interceptor, work_queue
        );

        // If no interceptor was created, move on to the next list, or
        // stop altogether if this was the first factory of the list.
        //
        if ( out_interceptor == null )
        {
          // A null from any factory other than the first abandons only this list; a null from the
          // first factory ends the whole call, so later lists are never tried.
          if ( fi.hasPrevious() )
          {
            break;
          }
          return;
        }
      }     
    }
  }

  
  ////////////////////////////////////////////////////////////////////////
  // Private operations
  ////////////////////////////////////////////////////////////////////////

  ////////////////////////////////////////////////////////////////////////
  /*
   * NAME        : parse_binding
   *
   * NOTES       : Parses a single server binding string representing
   *               a stack of in message interceptor factories, and
   *               creates a list of the relevant interceptor factories.
   *               This method checks the validity of the syntax of the
   *               binding string as well as checking that each
   *               interceptor factory in the binding is actually
   *               registered.  The parsed list is appended to the
   *               list of parsed factory lists.
   *
   * PARAMETERS  : IN $1 char []
   *               The characters of the binding string.
   */
  private void parse_binding( char [] binding_chars )
  {
    // Create a list to store the parsed list of factories.
    //
    List factory_list = new LinkedList();
    // The list is added before parsing, so it stays in the parsed lists even when parsing throws.
    m_parsed_factory_lists.add( factory_list );

    // Set up local variables.
    //
    boolean binding_name_error = false;
    boolean illegal_character  = false;

    // The character loop stops at the first illegal character, without advancing past it.
    ServerInMessageInterceptorFactory factory_ptr = null;

    int i = 0;
    int j = 0;

    while (!illegal_character && i < binding_chars.length)
    {
      // If the character is a valid interceptor name character, read
      // in the entire name, then search for the appropriate entry
      // in the interceptor factory table.
      //
      if (valid_interceptor_name_char(binding_chars[i]))
      {
        // j counts the length of the name starting at i; the first character is already known to
        // be valid.
        j = 1;
        while ( ((i + j) < binding_chars.length)
             && valid_interceptor_name_char( binding_chars[i+j] ) )
        {
          j++;
        }

        // For "iiop+giop" at i = 0, j reaches 4 and the name is "iiop".
        String int_factory_name = new String( binding_chars, i, j );
        factory_ptr = ( ServerInMessageInterceptorFactory )
          m_server_interceptor_factory_table.get( int_factory_name );

        // If the factory is registered, then add it to the end of the
        // list, else log an error and throw an INITIALIZE.
        //
        if (factory_ptr != null)
        {
          factory_list.add( factory_ptr );
          i = i + j;
          j = 0;
          // A name after '+' clears the pending error, so "a+b" is accepted while a trailing "a+"
          // or "a+ " is not.
          binding_name_error = false;
        }
        else
        {
          m_per_orb_state.log_message(
            10,
            (short) 32,
            GIOPEventMessages.UNKNOWN_SERVER_MESSAGE_INTERCEPTOR_FACTORY_MSG,
            int_factory_name,
            "plugins:giop:message_server_binding_list"
          );
          throw new INITIALIZE( 
                      GIOPExceptionMessages.INVALID_MSG
                      +
                      "plugins:giop:message_server_binding_list"
                      +
                      GIOPExceptionMessages.VALUE_MSG,
                      1230242305,
                      CompletionStatus.COMPLETED_NO
                    );
        }
      }
      else
      {
        // The character is not a valid interceptor name character.
        // Anything other than ' ', '+' or '\t' is illegal; a '+' must
        // be followed by another interceptor name.
        //
        if ( !(     (binding_chars[i] == ' ')
                 || (binding_chars[i] == '+') 
                 || (binding_chars[i] == '\t') ) )
        {
          illegal_character = true;
        }
        else
        {
          if ( binding_chars[i] == '+' )
          {
            // Set until a following name is parsed; an empty string or one of only blanks and tabs
            // parses to an empty list without error.
            binding_name_error = true;
          }
          i++;
        }
      }
    }
    // Raised only after the loop, so an unregistered name is reported before a syntax error that
    // comes later in the string.
    if ( illegal_character || binding_name_error )
    {
      m_per_orb_state.log_message(
        9,
        (short) 32,
        GIOPEventMessages.SERVER_BINDING_LIST_SYNTAX_MSG,
        "plugins:giop:message_server_binding_list"
      );
      throw new INITIALIZE(
                  GIOPExceptionMessages.INVALID_MSG
                  +
                  "plugins:giop:message_server_binding_list"
                  +
                  GIOPExceptionMessages.VALUE_MSG,
                  1230242304,
                  CompletionStatus.COMPLETED_NO
                );
    }
  }

  /*
   * NAME        : process_server_binding_list
   *
   * NOTES       : Parses each entry of the message server binding list
   *               into a list of interceptor factories.
   */
  void process_server_binding_list()
  {
    // Retrieve the message server binding list.
    //
    String[] bindings = m_per_orb_state.message_server_binding_list();

    // Parse each binding in the array 
    //
    for (int i=0; i<bindings.length; i++)
    {
      // The first binding that fails to parse throws, leaving earlier bindings and the failing
      // one's list in the parsed lists.
      parse_binding( bindings[i].toCharArray() );
    }
  }

  
  public void register_factory( ServerInMessageInterceptorFactory factory )
  {
    String factory_name = factory.name();
    m_server_interceptor_factory_table.put( factory_name, factory );
  }

  public String toString()
  {
    return "GIOPServerFactoryManagerImpl";
  }

  /**
   * Throws BAD_PARAM when nothing is registered under the factory's name; lookup is by name only,
   * so a different factory with the same name is removed.
   */
  public void unregister_factory( ServerInMessageInterceptorFactory factory )
  {
    
    String factory_name = factory.name();
    if( m_server_interceptor_factory_table.remove(factory_name) == null )
    {
        throw new BAD_PARAM( 
                        1230242307,
                        CompletionStatus.COMPLETED_NO
                    );
    }
  }


  ////////////////////////////////////////////////////////////////////////
  /*
   * NAME        : valid_interceptor_name_char
   *
   * NOTES       : Checks whether the given character is a valid
   *               interceptor name character (letter, digit, '_' or '-').
   */
  private static final boolean valid_interceptor_name_char( char c )
  {
    // Only ASCII letters and digits pass; other Unicode letters count as illegal characters.
    return
    (
      (
        (c >= 'a') && (c <= 'z')
      )
      ||
      (
        (c >= 'A') && (c <= 'Z')
      )
      ||
      (
        (c >= '0') && (c <= '9')
      )
      ||
      (c == '_')
      ||
      (c == '-')
    );
  }

}
