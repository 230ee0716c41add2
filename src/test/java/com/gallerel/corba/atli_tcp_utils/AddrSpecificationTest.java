package com.gallerel.corba.atli_tcp_utils;

import org.junit.Test;
import org.omg.CORBA.BAD_PARAM;

import static org.junit.Assert.*;

/**
 * The address specifications "[+]host[(listen,list)][:port]" from which IIOP listens and
 * publishes its profiles.
 */
public class AddrSpecificationTest
{
    @Test
    public void parsesListenAndPublishForms()
    {
        AddrSpecification both = new AddrSpecification("host:2809", ".example");
        assertEquals("host.example", both.get_published_host());
        assertEquals(2809, both.get_port());
        assertTrue(both.should_listen_to() && both.should_publish());

        AddrSpecification publish_only = new AddrSpecification("+127.0.0.1:40000", ".example");
        assertEquals("127.0.0.1", publish_only.get_published_host());
        assertEquals(40000, publish_only.get_port() & 0xffff);
        assertFalse(publish_only.should_listen_to());
        assertTrue(publish_only.should_publish());

        AddrSpecification listen_only = new AddrSpecification("(127.0.0.1)", null);
        assertTrue(listen_only.should_listen_to());
        assertFalse(listen_only.should_publish());
        assertEquals(0, listen_only.get_port());
    }

    @Test
    public void rejectsMalformedSpecifications()
    {
        String[] bad = {"+host", "host:port", "host(127.0.0.1:80", "+host(127.0.0.1):80"};
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                new AddrSpecification(bad[i], null);
                fail(bad[i] + " gave no BAD_PARAM");
            }
            catch (BAD_PARAM expected)
            {
            }
        }
    }
}
