/*
 * Holds fixed strings for the domain URL type, namespace root, namespace and scope separators and
 * repository root, each returned by a static accessor. ArtConfigCFRPlugInImpl compares a type
 * URL's type against domain_url_type() to decide whether it serves a request.
 */
package com.gallerel.corba.config_repository;

public class CFRHelper 
{ private static final String DOMAIN_URL_TYPE = "itconfig";  
  private static final String NAMESPACE_ROOT = "/";  
  private static final String NAMESPACE_SEPERATOR = ":";  
  private static final String SCOPE_SEPERATOR = ".";  
  private static final String CFR_ROOT = ">";  
 
  public static final String cfr_root() 
  { 
    return CFRHelper.CFR_ROOT; 
  } 

  public static final String domain_url_type() 
  { 
    return CFRHelper.DOMAIN_URL_TYPE; 
  } 

  public static final String namespace_root() 
  { 
    return CFRHelper.NAMESPACE_ROOT; 
  } 

  public static final String namespace_seperator() 
  { 
    return CFRHelper.NAMESPACE_SEPERATOR; 
  } 

  public static final String scope_seperator() 
  { 
    return CFRHelper.SCOPE_SEPERATOR; 
  } 

  public String toString() 
  { 
     return "CRFHelper";
  } 

  private CFRHelper() { } 
}
