/*
 * Remote interface whose parse fills a ProfileSeqHolder from URL parameters and an object key.
 */
package com.gallerel.corba.IT_URL;

import com.gallerel.corba.IT_IOR.ProfileSeqHolder;

public interface Protocol extends org.omg.CORBA.Object {
  public void parse(String url_parms, byte[] object_key, ProfileSeqHolder profile) ;
} // interface Protocol
