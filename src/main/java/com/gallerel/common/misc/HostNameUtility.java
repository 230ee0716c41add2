package com.gallerel.common.misc;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Host name compare utility
 * 
 */
public class HostNameUtility {


    private static final String sm_localhost = "localhost";
    private static Hashtable sm_hostname_cache = new Hashtable();


    //
    // Private C'tor
    //
    
    private HostNameUtility() {
        // Construction is an assertion failure; only static methods are meant for use.
        Assertor.assert_(false);
    }


    //
    // Public Methods
    //
    
    //------------------------------------------------------------------------
    // getHosts
    //------------------------------------------------------------------------
    /**
     * Converts <code>p_host_name</code> into a Vector containing all
     * equivalent host names.
     *
     * @param p_host_name The host name to look up.
     *
     * @return A Vector object that contains Strings representing host names
     * which translate to the same "concrete" host as <code>p_host_name</code>.
     */
    public synchronized static Vector getHosts( String p_host_name ) {
        Vector  result = new Vector();
        // A null domain makes hostCompare append no domain to short names.
        String  myHost = null; // no domain name: names are compared as given
    
        /*
         * Every cached name is compared against p_host_name, which may
         * need a name lookup per entry.
         */
        for (Enumeration e = sm_hostname_cache.keys(); e.hasMoreElements();) {
            String cached = (String) e.nextElement();
            // Each comparison can do DNS lookups, so this can block while holding the class lock.
            if ( hostCompare(cached, p_host_name, myHost ) ) {
                result.addElement( cached );
            }
        }
        
        return ( result );
    } // getHosts( String )
    
    
    //------------------------------------------------------------------------
    // getLocalHostName
    //------------------------------------------------------------------------
    /**
     * Attempts to determine the local host name and returns the result.
     * @return  A non-null non-empty String representative of the
     *          local host machine's name.
     */
    public static String getLocalHostName() {
        // Falls back to "localhost" when the local name can't be resolved.
        return getLocalhostNetworkName();
    } // getLocalHostName()

    
    //------------------------------------------------------------------------
    // getLocalhostNetworkName
    //------------------------------------------------------------------------
    /**
     * Attempts to return the real *network* hostname of the "localhost".
     *
     * @return A non-empty non-null String containing the  
     *         "localhost" host name.
     */
    private static String getLocalhostNetworkName() {
        String      retval;

        try {
            // Any failure, including lookup errors, gives the fixed name.
            retval = InetAddress.getLocalHost().getHostName();
        } catch ( Exception e ) {
            retval = sm_localhost;
        }

        return ( retval );
    } // getLocalhostNetworkName()

    
    //------------------------------------------------------------------------
    // hostCompare
    //------------------------------------------------------------------------
    /**
     *
     * Compare a pair of host names, including domain name. Takes care of
     * generally "fuzzy" host names.
     *
     * @param p_host1      The first host name.
     * @param p_host2      The second host name.
     * @param p_domainName The domain name; if null or an empty String, the
     *                     host names are assumed to be Fully Qualified Names,
     *                     otherwise the domain name is used to form FQNs.
     *
     * @return <code>true</code> iff the two host names are considered
     * to be the same; <code>false</code> otherwise.
     */
    public static boolean hostCompare( String p_host1,
                                       String p_host2,
                                       String p_domainName ) {
        // mapping (mine, theirs?)
        // 1. name == name                    true  if string compare
        // 2. fqn == name                     true  if shortname compare
        // 3. short == fqn                    true  if shortname compare
        // 4. localhostName == "localhost"    true  always
        // 5. "localhost" == localhostName    true  always
        // 6. localhostName == localhostName  true  always
        // 7. <ip.address> == <ip.address>    true  if actually the same host
        
        if ( p_host1.equals( sm_localhost ) ) p_host1 = getLocalhostNetworkName();
        // Both sides map "localhost" to the network name so cases 4 to 6 reduce to a string
        // compare; a null name throws here.
        if ( p_host2.equals( sm_localhost ) ) p_host2 = getLocalhostNetworkName();
    
        // case 1...
    
        if ( p_host1.equalsIgnoreCase( p_host2 ) )
            return ( true );
    
        // build fqns...
    
        String  fqnHost1 = p_host1;
        String  fqnHost2 = p_host2;
    
        // A dot at index 0 or none at all counts as a short name that gets the domain appended.
        if ( p_host1.indexOf( "." ) <= 0 && p_domainName != null && !p_domainName.equals( "" ) )
            fqnHost1 += "." + p_domainName;
        if ( p_host2.indexOf( "." ) <= 0 && p_domainName != null && !p_domainName.equals( "" ) )
            fqnHost2 += "." + p_domainName;
    
        // case 2 & 3
    
        if ( fqnHost1.equalsIgnoreCase( fqnHost2 ) )
            return ( true );
    
        // case 7
        
        InetAddress[]   ip1;
        InetAddress[]   ip2;
    
        try {
            // Addresses are looked up by the names as given, not the built FQNs; a failed lookup
            // on either side means not equal.
            ip1 = InetAddress.getAllByName( p_host1 );
            ip2 = InetAddress.getAllByName( p_host2 );
        } catch ( Exception e ) {
            return ( false );
        }
    
        for ( int i = 0; i < ip1.length; ++i ) {
            for ( int j = 0; j < ip2.length; ++j ) {
                // One shared address between the two lists is enough to call the hosts the same.
                if ( ip1[i].equals( ip2[j] ) )
                    return ( true );
            }
        }
    
        return ( false );
    
    } // hostCompare( String, String, String )


    //------------------------------------------------------------------------
    // mapHost
    //------------------------------------------------------------------------
    /**
     * Given a client's notion of a host name, store the name in the
     * cache.
     *
     * @param p_host The client's host name...
     *
     */
    public static synchronized void mapHost( String p_host ) {
        /*
         * Names already cached are left as they are.
         */
        if ( sm_hostname_cache.get( p_host ) != null )
            return;
        // The value is only a marker; getHosts reads just the keys.
        sm_hostname_cache.put( p_host, Boolean.TRUE );
    } // mapHost( String )
}
