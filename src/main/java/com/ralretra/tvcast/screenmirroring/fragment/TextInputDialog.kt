/*
 * Forwards typing to a Roku TV one character at a time as the user types, rather than sending the
 * whole text at once. All the work happens in onTextChanged. It works out which characters are new
 * and hands each one to CastClient.sendRemoteKey, prefixed with RokuKey.LIT_.
 */
package com.ralretra.tvcast.screenmirroring.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralretra.tvcast.screenmirroring.cast.utils.CastClient
import com.ralretra.tvcast.screenmirroring.cast.utils.RokuKey
import com.ralretra.tvcast.screenmirroring.databinding.DialogFragmentTestInputBinding

/**
 * Keyboard for the Roku remote: each character typed into the box is sent to the TV as its own
 * literal keypress, spaces URL-encoded as the speech typing does.
 */
class TextInputDialog : DialogFragment() {
    private lateinit var binding: DialogFragmentTestInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentTestInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only what was added goes out; deleting text sends nothing.
                if (s == null || count <= before) return
                // Only the count minus before characters past the replaced span are treated as
                // new. Typing x at the end gives before 0 and count 1, and sends x. Replacing 3
                // characters with 4 sends just the one at start+3, and a replacement of equal
                // length sends nothing.
                s.subSequence(start + before, start + count).forEach {
                    if (it == ' ') {
                        CastClient.sendRemoteKey(RokuKey.LIT_ + "%20")
                    } else {
                        CastClient.sendRemoteKey(RokuKey.LIT_ + it.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Focuses the box when the dialog opens so typing lands in it first.
        binding.textBox.requestFocus()
    }
}
