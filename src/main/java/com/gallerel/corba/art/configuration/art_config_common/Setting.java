package com.gallerel.corba.art.configuration.art_config_common;

//----------------------------------------------------------------------------
// class Setting
//
//  This class supports information about a setting.
//  The information supported is the value of the setting,
//	the name, and the scope.
//
//----------------------------------------------------------------------------
public class Setting 
{
	//------------------------------------------------------------------------
	// member macros
	//------------------------------------------------------------------------
	private String m_name;
	private String m_value;
	private String m_scope;
	
	//------------------------------------------------------------------------
	//
    // External functions
	//
	//------------------------------------------------------------------------
	
	//----------------------------------
    // ...Standard - Konstruktor
    //----------------------------------
	public Setting()
	{
		// The default setting has empty scope, name and value, not nulls.
		this("", "", "");
	}
	
	//----------------------------------
    // ...Konstruktor
    //----------------------------------
	public Setting(String scope, String name, String value)
	{
		// The argument order is scope, name, value, not the order of the fields.
		m_name = name ;
		m_value = value ;
		m_scope = scope ;
	}
	
	//----------------------------------
    // get_name
    // This is the name of the specific setting instance.
    //----------------------------------
	public String get_name()
	{
		return m_name ;
	}
	
	//----------------------------------
    // get_scope
    // returns configuration scope for this configuration data set.
    //----------------------------------
	public String get_scope()
	{
		return m_scope ;
	}
    
	//----------------------------------
    // get_value
    // This is the value associated with this instance of Setting value.
    //----------------------------------
	public String get_value()
	{
		return m_value ;
	}
	
	//----------------------------------
    // set_value
    // Sets the value of this setting.
    //----------------------------------
	public void set_value(String value) 
	{
		m_value = value ;
	}
	
	public String toString() 
	{
		return "Setting";
	}
		
	//----------------------------------
    // update_name
    // Updates the name of this setting.
    //----------------------------------
	public void update_name(String name)
	{
		m_name = name;
	}
	
	//----------------------------------
    // update_scope
    // Updates the scope name.
    //----------------------------------
	public void update_scope(String scope)
	{
		m_scope = scope;
	}
	
};
