/*
 * Wraps one POA destroy request as a LockedAction, storing the destroy flags together with the
 * POAMutex passed to the superclass. When action() runs, it forwards those flags to
 * POAImpl.execute_destroy.
 */
package com.gallerel.corba.poa;

// LockedAction to delegate to the execute_destroy() method of the
// POAImpl.
final class POAImplClosure extends LockedAction {
    
    private final POAImpl poaImpl;
    private final boolean waitForCompletion;
    private final boolean etherealizeObjects;
    
    /**
     * The constructor takes the etherealize flag before the POA, while execute_destroy takes it
     * before waitForCompletion, so the order of the arguments matters when this is called.
     */
    POAImplClosure(boolean etherealizeObjects,
                   POAImpl poaImpl,
                   boolean waitForCompletion,
                   POAMutex poaMutex) {
        super( poaMutex );
        this.etherealizeObjects = etherealizeObjects;
        this.poaImpl = poaImpl;
        this.waitForCompletion = waitForCompletion;
        
        
    }
    
    public void action() {
         poaImpl.execute_destroy( etherealizeObjects, waitForCompletion);
    }
    
}
