/*
 * Callback that receives a saved contact's id, name and email.
 */
package app.callbacks6

interface ContactListener{
    fun onContactSaved(id:String, name:String, email:String)
}
