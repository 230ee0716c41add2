/*
 * Extends PlugIn with one operation that yields a RootConfigScope from a root DomainURL and a
 * local DomainURL. It reports failure with CreateFailed.
 */
package com.gallerel.corba.IT_ConfigPDK;

import com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed;

public interface ConfigPlugIn
    extends com.gallerel.corba.IT_PlugIn.PlugIn
{
    public RootConfigScope get_root_scope (DomainURL root, DomainURL local)
        throws CreateFailed;

}
