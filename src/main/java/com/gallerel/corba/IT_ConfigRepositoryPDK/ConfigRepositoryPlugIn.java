/*
 * Extends the configuration plug-in interface with a writeability flag, a domain type string and
 * get_repository, which yields a root scope from two domain URLs and a base namespace or throws
 * this package's CreateFailed.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK;

import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed;

public interface ConfigRepositoryPlugIn
extends com.gallerel.corba.IT_ConfigPDK.ConfigPlugIn
{
    public boolean is_writeable();
    public String domain_type();
    public com.gallerel.corba.IT_ConfigPDK.RootConfigScope get_repository(com.gallerel.corba.IT_ConfigPDK.DomainURL domain_info, com.gallerel.corba.IT_ConfigPDK.DomainURL resolved_domain_info, String base_repository_ns) throws CreateFailed;
}  // interface ConfigRepositoryPlugIn
