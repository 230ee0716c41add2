/*
 * Parses one configured address of the form [+]host[(listen,list)][:port] into a published host, a
 * port and a comma-separated list of names to listen on, and throws BAD_PARAM with a minor code
 * when the text breaks the syntax rules. The constructor makes all syntax checks up front.
 * get_listening_addresses later resolves each listed name through the TCP transport, so name
 * lookup errors only appear at that point. A host with no dot gets the default domain appended,
 * and an empty host turns publishing off while listening can still go ahead.
 */
package com.gallerel.corba.atli_tcp_utils;

import com.gallerel.corba.IT_ATLI.TimeoutExc;
import com.gallerel.corba.IT_ATLI_TCP.DomainNotFound;
import com.gallerel.corba.IT_ATLI_TCP.InvalidAddress;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.TimeBase.UtcT;

/*
 * Object which wraps a host name and port specification.  These addresses
 * come in the form [+]([host-name][:port]).  The leading + indicates
 * that this address is publish only (ie. don't listen)
 */
public class AddrSpecification
{
    /**
     * Holds the text between the parentheses, or the whole host when no parentheses are given; it
     * is left null for publish-only specs.
     */
    private String m_listen_list;
    private String m_published_host;
    /**
     * Held as a Java short, so a configured port of 65535 is stored as -1; 0 means that no port
     * was given.
     */
    private short  m_port;
    private boolean m_should_listen_to;
    private boolean m_should_publish;

    private static final char PUBLISH_ONLY_PREFIX = '+';
    private static final char HOST_AND_PORT_SEPARATOR = ':';
    private static final char BEGIN_LISTEN_LIST = '(';
    private static final char END_LISTEN_LIST = ')';
    private static final char LISTEN_LIST_SEPARATOR = ',';


    public AddrSpecification(final String addr, final String default_domain)
    {
        // addr must be non-empty, since charAt(0) is read before any other check.
        String addr_spec = addr;
        if (addr_spec.charAt(0) == PUBLISH_ONLY_PREFIX)
        {
            m_should_publish = true;
            m_should_listen_to = false;
            addr_spec = addr.substring(1);
        }
        else 
        {
            m_should_publish = true;
            m_should_listen_to = true;        
        }

        final String host_str;

        // Only the first colon splits host from port, so everything after it must parse as a
        // number. For example, "alpha:80" gives host "alpha" and port 80, while "alpha:x" throws
        // BAD_PARAM.
        final int port_sep = addr_spec.indexOf(HOST_AND_PORT_SEPARATOR);

        // no port specified
        if (port_sep == -1)
        {
            host_str = addr_spec;
            m_port = 0;
        }
        else 
        {
            host_str = addr_spec.substring(0, port_sep);
            try 
            {
                m_port = new Integer(
                    addr_spec.substring(port_sep + 1)).shortValue();
            }
            catch (NumberFormatException nfe3)
            {
                throw new BAD_PARAM(
                    ATLI_TCP_Utils_ExceptionMessages.
                        INVALID_PORT_SYNTAX_MSG,
                    1230251009,
                    CompletionStatus.COMPLETED_NO);
            }

        }

        // A publish-only spec must carry a nonzero port, so "+alpha" and "+alpha:0" both throw
        // here.
        if ((m_port == 0) && (!m_should_listen_to))
        {
            throw new BAD_PARAM(
                ATLI_TCP_Utils_ExceptionMessages.
                   INVALID_USE_OF_KERNEL_PORT_MSG,
                1230251008,
                CompletionStatus.COMPLETED_NO);
        }

        final int begin_list_pos = 
            host_str.indexOf(BEGIN_LISTEN_LIST);
        final int end_list_pos =  
            host_str.indexOf(END_LISTEN_LIST);

        // Having exactly one of '(' and ')' is a syntax error; having both or neither passes this
        // check.
        if (((begin_list_pos != -1) && (end_list_pos == -1))
            ||
            ((begin_list_pos == -1) && (end_list_pos != -1)))
        {
            throw new BAD_PARAM(
                ATLI_TCP_Utils_ExceptionMessages.
                  INVALID_LISTEN_LIST_SYNTAX_MSG,
                1230251010,
                CompletionStatus.COMPLETED_NO);
        }

        if (m_should_listen_to) 
        {
            // "alpha(a,b):80" publishes "alpha" and listens on "a,b", while "alpha:80" both
            // publishes and listens on "alpha".
            if (begin_list_pos != -1) 
            {
                m_published_host = host_str.substring(
                    0, begin_list_pos);
                m_listen_list = host_str.substring(
                    begin_list_pos + 1, end_list_pos);
            }
            else 
            {
                m_published_host = host_str;
                m_listen_list = host_str;
            }
        }
        else  
        {
            if (begin_list_pos != -1) 
            {
                // A publish-only spec may not carry a listen list, so "+alpha(a):80" is rejected.
                throw new BAD_PARAM(
                    ATLI_TCP_Utils_ExceptionMessages.
                        INVALID_USE_OF_LISTEN_LIST_MSG,
                    1230251011,
                    CompletionStatus.COMPLETED_NO);
            }

            m_published_host = host_str;
            
        }

        // An empty host, as in "(a,b):80", keeps the listen list but turns publishing off.
        if (m_published_host.equals(""))
        {
            m_should_publish = false;
        }
        // Only append the domain name if the host isn't fully qualified
        else if (   (m_published_host.indexOf('.') == -1) 
                 && (default_domain != null))
        {
            // The domain is appended with no separator, so any leading dot must come from
            // default_domain. For example, "alpha" with ".lan" gives "alpha.lan", while
            // "alpha.lan" stays as it is whatever the domain.
            m_published_host = 
                new StringBuffer(m_published_host).
                    append(default_domain).toString();
        }        
    }

    public final short get_port()
    {
        return m_port;
    }

    /**
     * Overwrites the parsed port, so any later get_listening_addresses call checks the new value
     * against the single-address rule for port 0.
     */
    public final void set_port(final short val)
    {
        m_port = val;
    }

    public final String get_published_host()
    {
        return m_published_host;
    }

    /**
     * Splits the listen list at each comma, resolves every piece with name_to_canonic under the
     * given timeout, and returns all resulting byte-array addresses in list order. For "a,b", the
     * first pass resolves "a" and moves search_pos to 2; the second pass finds no comma and
     * resolves "b". Resolution exceptions propagate unchanged.
     */
    public final List get_listening_addresses(
        final TCPTransport transport, final UtcT timeout) 
        throws InvalidAddress, DomainNotFound, TimeoutExc
    {
            final List ret_list = new ArrayList();

            int search_pos = 0;
            int comma_pos = 0;
            
            do
            {
                comma_pos = m_listen_list.indexOf(
                    LISTEN_LIST_SEPARATOR, search_pos);
                byte [][] addr_list;
                
                if (comma_pos != -1)
                {
                    addr_list = transport.name_to_canonic(
                        m_listen_list.substring(search_pos, comma_pos), 
                        timeout);
                }
                else 
                {
                    addr_list = transport.name_to_canonic(
                        m_listen_list.substring(search_pos), 
                        timeout);
                }
            
                for (int j2 = 0; j2 < addr_list.length; j2++) 
                {
                    ret_list.add(addr_list[j2]);
                }
                
                // When comma_pos is -1 this sets search_pos to 0, but the loop exits right after,
                // so that value is never used.
                search_pos = comma_pos + 1;
            }
            while (comma_pos != -1);
            
            // An empty result throws BAD_PARAM, and so does a result of more than one address with
            // port 0. Port 0 is therefore accepted only when exactly one address comes back.
            if (ret_list.size() == 0)
            {
                throw new BAD_PARAM(
                    ATLI_TCP_Utils_ExceptionMessages.
                        NO_ADDRESSES_SPECIFIED_MSG,
                    1230251012,
                    CompletionStatus.COMPLETED_NO);
            }
            
            if ((ret_list.size() > 1) && (m_port == 0)) 
            {
                throw new BAD_PARAM(
                    ATLI_TCP_Utils_ExceptionMessages.
                        INVALID_USE_OF_KERNEL_PORT_MSG,
                    1230251008,
                    CompletionStatus.COMPLETED_NO);
            }    

            return (List) ret_list;
    }


    public final boolean should_listen_to()
    {
        return m_should_listen_to;
    }

    public final boolean should_publish()
    {
        return m_should_publish;
    }
}
