/*
 * Declares what a configuration scope offers: its name, parent, root namespace and child scopes.
 * It also covers getting, creating and destroying subscopes by path, and resolving a name against
 * a search path. Both the remote reference type and the servant base implement it.
 */
package com.gallerel.corba.IT_CFR;

public interface ConfigScopeOperations 
{
  String name ();
  com.gallerel.corba.IT_CFR.ConfigScope parent ();
  com.gallerel.corba.IT_CFR.Namespace root_namespace ();
  com.gallerel.corba.IT_CFR.ConfigScope[] subscopes ();
  com.gallerel.corba.IT_CFR.ConfigScope get_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;
  com.gallerel.corba.IT_CFR.ConfigScope create_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;
  void destroy_subscope (String[] path) throws com.gallerel.corba.IT_CFR.CFRException;
  org.omg.CORBA.Any scope_lookup (String[] search_name, String[] search_path, org.omg.CORBA.BooleanHolder scope_is_relative) throws com.gallerel.corba.IT_CFR.CFRException;
} // interface ConfigScopeOperations
