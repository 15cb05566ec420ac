/*
 * Hosts a checkout page in a WebView and routes what happens there to PaymentPresenter, which
 * drives this activity back through the PaymentView callbacks. Each page start is matched by URL:
 * a store host activates the subscription from query parameters, the checkout URL is stored in
 * presenter.lastValue, a success URL starts an order lookup with that stored URL, and a fail URL
 * shows an error. The checkout URL must therefore load before the success URL. Both dialogs leave
 * the screen only through presenter.closeView.
 */
package com.example.savefromNew.subscription.payment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityPaymentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import org.koin.android.ext.android.get

class PaymentActivity : MvpAppCompatActivity(R.layout.activity_payment), PaymentView {
    private val binding by viewBinding(ActivityPaymentBinding::bind)

    /**
     * Koin resolves the presenter with this activity wrapped as its parameter, and moxyPresenter
     * keeps it across configuration changes.
     */
    val presenter by moxyPresenter { get<PaymentPresenter>(parameters = ActivityContextSupplier(this)) }
    override fun setLoading(loading: Boolean) {
        binding.pbLoading.isVisible = loading
    }

    override fun close() {
        finishWithAnimation()
        finish()
    }

    /**
     * The fade transition is set right after finish so it applies to this activity's exit.
     */
    private fun finishWithAnimation() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun hideProgressDialog() {
        binding.wvCheckout.isVisible = false
    }

    override fun setPageLoading(loading: Boolean) {
        binding.llPaymentCompleting.isVisible = loading
        // The listener is replaced on each call, so the toolbar arrow always holds the latest
        // loading flag.
        binding.toolbar.setNavigationOnClickListener(ConditionalCloseClickListener(loading, this))
    }

    /**
     * The dialog cannot be cancelled, so OK and closeView are the only way out.
     */
    override fun showError(msg: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.app_ok) { _, _ -> presenter.closeView() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.wvCheckout.settings.javaScriptEnabled = true
        binding.wvCheckout.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String?) {
                // The spinner is hidden once the new page's content is first drawn.
                presenter.viewState.setLoading(false)

            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                url.let {
                    if (isStoreUrl(it)) {
                        try {
                            val uri = it.toUri()
                            val orderId = uri.getQueryParameter("invoice_id") ?: ""
                            val email = uri.getQueryParameter("invoiceContact_email") ?: ""
                            presenter.saveSubscriptionInfoAndActivatePro(orderId, email)
                        } catch (e: Exception) {
                            presenter.viewState.showError(presenter.context.getString(R.string.subscription_error_activate))
                        }
                    } else if (it.contains("https://auth.robokassa.ru/Merchant/Index.aspx?MerchantLogin")) {
                        // The checkout URL is needed later to look up the order
                        presenter.lastValue = it
                    } else if (it.contains("https://payments.example/robokassa/success")) {
                        // OnPageStartedCollector runs before the first value, and each result goes
                        // to OrderInfoResultCollector. The flow runs in presenterScope, so it ends
                        // with the presenter.
                        presenter.getRobokassaOrderInfoUseCase(presenter.lastValue)
                            .onStart {
                                OnPageStartedCollector(presenter)()
                            }.onEach {
                                OrderInfoResultCollector(presenter)(it)
                            }.launchIn(presenter.presenterScope)
                    } else if (it.contains("https://payments.example/robokassa/fail")) {
                        presenter.viewState.showError(presenter.context.getString(R.string.subscription_cancel_payment))
                    }
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener(ClosePaymentClickListener(this, 0))

    }


    override fun showSuccess(msg: String) {
        MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_subscription_activated)
            .setPositiveButton(R.string.paywall_i_got_it, null)
            .show()
            .apply {
                // The custom layout exists only after show, so the text is set here.
                findViewById<TextView>(R.id.tv_description)?.text = msg
                val positiveButton = getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton.setTextColor(ContextCompat.getColor(this@PaymentActivity, R.color.background_pro))
                // Setting the button's own listener replaces the dialog's default handler, so the
                // dialog is not dismissed on its own and closeView ends the screen.
                positiveButton.setOnClickListener {
                    presenter.closeView()
                }

                setCancelable(false)
            }
    }

    override fun loadUrl(url: String) {
        binding.wvCheckout.loadUrl(url)
    }

    private fun isStoreUrl(url: String): Boolean {
        // A URL without a host, such as "about:blank", is rejected. "pay.store.example" passes,
        // but "mystore.example" fails because a dot must come before "store.example".
        val host = url.toUri().host ?: return false
        return host.equals("store.example", ignoreCase = true) ||
            host.endsWith(".store.example", ignoreCase = true)
    }
}
