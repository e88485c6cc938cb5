/*
 * Callback interface; RulesNotify calls update on each registered listener after loading rules.
 */
package org.melsanor.ore.remote;

public interface GUINotify {

   
    public void update();
    
    
    
}
