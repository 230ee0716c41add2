/*
 * Keeps settings in insertion order and finds them by a linear scan comparing scope and name with
 * equals. Nothing prevents two entries with the same scope and name, in which case get and remove
 * act on the first one. add rejects null. enumerate returns a new Vector of every setting in one
 * scope, and remove deletes at most one entry.
 */
package com.gallerel.corba.art.configuration.art_config_common;

import java.util.Vector;

//----------------------------------------------------------------------------
// class SettingList
//
//  This class holds a list of settings.  The information supported is
//	the value of the setting, the name, and the scope.
//
//----------------------------------------------------------------------------
public class SettingList
{
	//------------------------------------------------------------------------
	// class private constants
	//------------------------------------------------------------------------
	private static final int INITIAL_SETTING_LIST_SIZE = 50;
	/**
	 * The Vector starts with room for 50 settings and grows by 20 slots each time it fills.
	 */
	private static final int SETTING_LIST_SIZE_INCREMENT= 20;
	//------------------------------------------------------------------------
	// private member macros
	//------------------------------------------------------------------------
	private Vector m_setting_list;

	//------------------------------------------------------------------------
	//
    // funktion definitions
	//
	//------------------------------------------------------------------------
	
	//----------------------------------
    // ...Konstruktor
    //----------------------------------
	public SettingList()
	{
		m_setting_list = new Vector(INITIAL_SETTING_LIST_SIZE, SETTING_LIST_SIZE_INCREMENT);
	}
	
	public boolean add(Setting setting)
	{
		if(setting != null)
		{
			m_setting_list.addElement(setting);
			return true;
		}
		return false;
	}
	
	public Vector enumerate(String tree)
	{
		int i = 0;
		boolean found = false;
		Setting item = null;
		Vector subscope_list = new Vector(INITIAL_SETTING_LIST_SIZE, SETTING_LIST_SIZE_INCREMENT);
		
		if(!m_setting_list.isEmpty())
		{
			// found stays false, so the scan covers every entry and collects all matches in list
			// order.
			while((i < m_setting_list.size())&&(!found))
			{
				item = (Setting) m_setting_list.elementAt(i);
				// A null tree matches no setting, since equals(null) is false.
				if(item.get_scope().equals(tree))
				{
					subscope_list.addElement(item);
				}
				i++;
			}
		}
		return subscope_list;
	}

	public Setting get(String scope, String var_name)
	{
		int i = 0;
		Setting item = null;
		
		// A null var_name returns null without scanning. The scope is compared before the name.
		if((var_name != null) && (!m_setting_list.isEmpty()))
		{
			while(i < m_setting_list.size())
			{
				item = (Setting) m_setting_list.elementAt(i);
				if(item.get_scope().equals(scope))
				{
					if(item.get_name().equals(var_name))
					{
						return item;
					}
				}
				i++;
			}
		}
		else
		{
			return null;
		}

		return null;
	}
	
	public boolean remove(String scope_name, String var_name)
	{
		int i = 0;
		boolean found = false;
		Setting item = null;
		
		if((var_name != null) && (!m_setting_list.isEmpty()))
		{
			while((i < m_setting_list.size())&&(!found))
			{
				item = (Setting) m_setting_list.elementAt(i);
				if(item.get_scope().equals(scope_name))
				{
					if(item.get_name().equals(var_name))
					{
						// The method returns right after removal, so the shift of later entries
						// cannot cause one to be skipped.
						m_setting_list.removeElementAt(i);
						return true;
					}
				}
				i++;
			}
		}
		return false;
	}
	
	public String toString()
	{
		return "SettingList";
	}
	
};
