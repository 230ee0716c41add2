package com.gallerel.corba.art.artimpl;

import com.gallerel.corba.TestLicence;

import org.junit.Test;
import org.omg.CORBA.ORB;

import static org.junit.Assert.*;

public class BootTest
{
    @Test
    public void boots()
    {
        TestLicence.grant();
        ORB orb = ORB.init(TestLicence.args("local.boot"), null);
        assertNotNull(orb);
        orb.destroy();
    }
}
