/*
 * Appends each string it is called with to the one builder it holds, so repeated calls build up a
 * single text.
 */
package com.example.savefromNew.subscription

class StringBuilderAppender(val builder: StringBuilder) : (String) -> Unit {
    override fun invoke(string: String) {
        builder.append(string)
    }
}
