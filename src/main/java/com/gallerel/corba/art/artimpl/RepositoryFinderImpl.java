/*
 * Exposes ORBImpl's configuration-repository lookup through the ConfigRepositoryFinder interface
 * as a local object. find_repository forwards the profile and both holders to it_get_repository
 * and returns its result unchanged.
 */
package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryFinder;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.StringHolder;

public class RepositoryFinderImpl
    extends LocalObject
    implements ConfigRepositoryFinder
{
    private ORBImpl m_orb;
    
    public RepositoryFinderImpl(ORBImpl p_orb)
    {
        m_orb = p_orb;
    }
    
    public RootConfigScope find_repository(
        String p_profile,
        BooleanHolder p_is_bound,
        StringHolder p_repository_name
    )
    {
        return m_orb.it_get_repository(p_profile, p_is_bound, p_repository_name);
    }
}
