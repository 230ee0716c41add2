package com.gallerel.corba.art.configuration.art_config_args;

import com.gallerel.corba.art.configuration.art_config_common.ConfigSource;
import com.gallerel.corba.art.configuration.art_config_common.VariableType;

import java.util.Vector;

//----------------------------------------------------------------------------
// class ConfigArgs
//
//  This class supports the private managent of Configuration Data
//	loaded out of command line arguments.
//	
//----------------------------------------------------------------------------
public class ConfigArgs extends ConfigSource
{
	//------------------------------------------------------------------------
	// private constants
	//------------------------------------------------------------------------
	private static final char ARG_SEPARATOR 		= ' ' ; // argument separator
	private static final char ADMIN_SCOPE_INDICATOR = '.' ; // scope separator
	private static final char NAME_SPACE_INDICATOR 	= ':' ; // name space indicator
	private static final char ASSIGNMENT_INDICATOR 	= '=' ; // assignment indicator
	//------------------------------------------------------------------------
	// private member macros
	//------------------------------------------------------------------------
	String m_all_args;						// arguments
	
	//------------------------------------------------------------------------
	//
    //	...public methods definitions 
	//
	//------------------------------------------------------------------------
	
	//----------------------------------
    // ...Konstruktor
    //----------------------------------
    public ConfigArgs(String args)
    {
    	initialize(args);
    }

	//----------------------------------
    // initialize ...
    //----------------------------------
	public void initialize(String arg_list)
	{
		m_all_args = arg_list ;
	}
	
	//----------------------------------
    // parseArgs ...
    //----------------------------------
	private String[] parseArgs(String s)
	{
		Vector v = new Vector() ;
		Integer pos = null ;
		
		if(s != null)
		{
			String i = s ;
			
			// Splits on single spaces only. Text after the last space is added as the final token
			// unless it is empty, so "a.b 1 c 2" and "a.b 1 c 2 " both yield ["a.b", "1", "c", "2"].
			pos = new Integer(s.indexOf(ARG_SEPARATOR));
			// Compares by unboxing the Integer, not by reference.
			while(pos != -1)
			{
				v.addElement(i.substring(0, pos));
				i = i.substring(pos+1);
				pos = new Integer(i.indexOf(ARG_SEPARATOR));
			}
			if (i.length() > 0)
				v.addElement(i);
		}	
		else
		{
			return null;
		}
			
		String p[] = new String[v.size()];
		
		for (int j=0; j < v.size(); j++)
		{
			p[j] = (String)v.elementAt(j);
		}
			
		return p;
	}
	
	public boolean readConfigSource(String scope)
	{
		// read config source from member
		return readConfigSource(m_all_args, scope);
	}
	
	public boolean readConfigSource(String all_args, String scope)
	{
		// A null argument list makes parseArgs return null, and param.length then throws
		// NullPointerException.
		String param[] = parseArgs(all_args);
		int param_count = param.length ;
		
		int last_delim = 0 ;
		String scopebuf = null ;
		String namebuf=null ;
		
		// Fewer than two tokens means there is no name and value pair; that case still counts as
		// success.
		if (param_count >= 2)
		{
			for (int i=0; i<param_count; i++)
			{
				// The last '.' splits scope from name, so "orb.plugins.x" gives scope
				// "orb.plugins" and name "x".
				last_delim = param[i].lastIndexOf(ADMIN_SCOPE_INDICATOR);
				if (last_delim == -1)
				{
					scopebuf=null;
					namebuf = param[i] ;
				}
				else
				{
					scopebuf = param[i].substring(0, last_delim);
					namebuf = param[i].substring(last_delim+1);
				}
				// Tokens are consumed in pairs by the ++i here. With an odd count the last name
				// has no value and param[++i] throws ArrayIndexOutOfBoundsException.
				nodifyStatement(scopebuf, VariableType.STRING, namebuf, param[++i], scope);
			}
			return true;
		}
		else
			return true;
			
	}
	
};
