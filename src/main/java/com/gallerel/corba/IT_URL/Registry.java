/*
 * Remote interface that registers Resolver and Protocol objects under string names, finds them by
 * name and offers shutdown; both add operations may raise EntryAlreadyExists.
 */
package com.gallerel.corba.IT_URL;

import com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists;

public interface Registry
  extends org.omg.CORBA.Object
{
  public void add_resolver(String id,Resolver new_resolver)
    throws 
      EntryAlreadyExists
      ;
  public void add_protocol(String prot_name,Protocol new_protocol)
    throws 
      EntryAlreadyExists
      ;
  public Resolver find_resolver(String id);
  public Protocol find_protocol(String id);
  public void shutdown();

} // interface Registry
