/*
 * Declares a Component that reports its codebases as a single String.
 */
package com.gallerel.corba.IT_IOR;

public interface JavaCodebaseComponent extends com.gallerel.corba.IT_IOR.Component {
        public String codebases();


}
