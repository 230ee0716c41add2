/*
 * Extends ComponentFactory with a call that builds a JavaCodebaseComponent from one codebases
 * String.
 */
package com.gallerel.corba.IT_IOR;

public interface JavaCodebaseComponentFactory extends com.gallerel.corba.IT_IOR.ComponentFactory {
        public com.gallerel.corba.IT_IOR.JavaCodebaseComponent get_java_codebase_component(
                String codebases);

}
