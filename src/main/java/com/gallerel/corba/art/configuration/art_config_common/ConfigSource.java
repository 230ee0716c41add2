/*
 * Builds a tree of configuration scopes from statements reported by a parser. nodifyStatement
 * treats a value with no name and no scope as a nested source and reads it. Otherwise it joins
 * scope and name into a dotted path, cleans the value, converts it to a typed Any and stores it in
 * the matching subscope of the root scope. Subclasses override readConfigSource to parse their
 * input and call nodifyStatement for each statement, while the base versions return false.
 */
package com.gallerel.corba.art.configuration.art_config_common;

import com.gallerel.corba.IT_Config.ConfigListHelper;
import com.gallerel.corba.IT_ConfigPDK.ConfigScope;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.artimpl.ORBSingleton;
import com.gallerel.corba.art.configuration.config_pdk.ConfigScopeImpl;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

//----------------------------------------------------------------------------
// class ConfigSource
//
//  Base class of the configuration sources; it builds the scope tree
//	out of the statements reported by a parser.
//	
//----------------------------------------------------------------------------
public class ConfigSource extends LocalObject implements ConfigurationParserIfc
{
	//------------------------------------------------------------------------
	// private member macros
	//------------------------------------------------------------------------
	protected ORB m_orb ;		// orb variable
   	protected ConfigScopeImpl m_root_scope;				// root configuration scope
	
	//------------------------------------------------------------------------
	//
    //	... public methods definitions 
	//
	//------------------------------------------------------------------------
	
	//----------------------------------
    // ...Konstruktor
    //----------------------------------
    public ConfigSource()
    {
    	m_orb = new ORBSingleton();
    	m_root_scope = new ConfigScopeImpl(m_orb);
    }

    private void addVariableToScope(String var_name, String var_value, int var_type, ConfigScopeImpl cScope)
    {
		Any v = null ;
		v = create_data(var_value, var_type);
		cScope.add_setting(var_name, v);
    }
	
	private void createVariable(String var_name, String var_value, int var_type)
	{
		String[] name_components = null;
		String var_id = null;
		ConfigScopeImpl cScope = null;
		
		name_components = ScopedNameParser.parse(var_name);
		
		// find_subscope receives every parsed component, the variable name included, while only
		// the last component becomes the setting key; for components {a, b, c} the key is "c".
		cScope = m_root_scope.find_subscope(name_components);
		var_id = name_components[name_components.length-1] ;
		addVariableToScope(var_id, var_value, var_type, cScope);
	}

	private Any create_data(String data, int type)
	{
		// The Any comes from the singleton ORB returned by ORB.init(), not from m_orb.
		Any data_any = ORB.init().create_any() ;

        switch(type)
        {
    	case VariableType.STRING:
    		data_any.insert_string(data);
    		break;
    	case VariableType.LIST:
    		// parse list-string of character-formated list-elements and insert
    		ConfigListHelper.insert(data_any, parse_list(data));  
    		break;
    	case VariableType.DOUBLE:
    		// Text that is not a number, such as "abc", makes the Double constructor throw
    		// NumberFormatException, which propagates out of nodifyStatement.
    		data_any.insert_double((new Double(data)).doubleValue());
    		break;
    	case VariableType.LONG:
    		// parseInt throws NumberFormatException for non-integers and for values beyond int
    		// range, such as "2147483648".
    		data_any.insert_long(Integer.parseInt(data));
    		break;
    	case VariableType.BOOLEAN:
    		// The Boolean constructor yields true only for "true" in any letter case; "yes" or "1"
    		// become false.
    		data_any.insert_boolean((new Boolean(data)).booleanValue());
    		break;
   		// An unknown type, including UNDEFINED, returns the Any with no value inserted.
   		default:
    		break;
        }
		return data_any ;
	}

    public boolean findConfigSource(String pathName, String fileName)
    {
    	return false ;
    }
	
    public ConfigScope get_root_scope()
    {
    	return m_root_scope ;
    }
	
    public void nodifyStatement(String scopebuf, int var_type, String namebuf, String var_value, String scope)
    {
    	if ((namebuf == null)&&(scopebuf == null))
    	{
    		// the value names an included configuration source
    		if(!(readConfigSource(var_value, scope)))
    		{
    			// A false result from the nested read becomes an INITIALIZE exception whose
    			// message ends with the unread source name.
    			throw new INITIALIZE(new StringBuffer(CoreExceptionMessages.CANT_READ_INCLUDE_FILE_MSG).append(var_value).toString(),1230242048, CompletionStatus.COMPLETED_NO) ;
    		}
    	}
    	else
    	{
    		// (char)34 is the double quote. Quotes become spaces and trim removes those at the
    		// ends, so "\"abc\"" becomes abc, while an inner quote remains as a space.
    		String ptrStr = var_value.replace((char)34, ' ');
    		ptrStr = ptrStr.trim();
    		// An empty scopebuf is handled like null. Scope "net" with name "port" gives the path
    		// "net.port".
    		if((scopebuf != null)&&(!("".equals(scopebuf))))
    		{
    			scopebuf = scopebuf  + (new String("."));
    			scopebuf += namebuf;
    			createVariable(scopebuf, ptrStr, var_type);
    		}
    		else
    		{
    			createVariable(namebuf, ptrStr, var_type);
    		}
    	}
    }
	
    public boolean readConfigSource(String scope)
    {
    	return false ;
    }	// implemented in specific config surce objects
    
    public boolean readConfigSource(String source, String scope)
    {
    	return false ;
    }
	
    public void shutdown()
    {
    }
	
	//------------------------------------------------------------------------
	// local functions
	//------------------------------------------------------------------------
	private String[] parse_list(String s)
	{
		// StringTokenizer skips empty elements, so "a,,b" gives {"a", "b"}. countTokens sizes the
		// array before any token is consumed.
		StringTokenizer st = new StringTokenizer(s, new String(""+VariableType.LIST_ELEM_SEPARATOR));
		String[] list_element = new String[st.countTokens()];
		int i= 0;
		
		while(st.hasMoreTokens())
		{
			try
			{
				list_element[i++] = st.nextToken();
			}
			catch(NoSuchElementException nsee)
			{	// should never occure since all previous checks
			}
		}
		return list_element;
	}
	
};
