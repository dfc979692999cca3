/*
 * Runs the home screen: it builds its views on the first lazy data fetch, then keeps a city label
 * and an NFC card summary in step with shared repositories. lazyFetchData calls initView,
 * initClick and subscribeEvents in that order, because the click handlers and event callbacks
 * write to binding, which only initView assigns. The city field is reloaded from CityRepository in
 * three places: onResume after an id comparison, and two EventDispatcher subscriptions. Clicks
 * open other screens through ARouter, a customer service web page, an external app through an
 * Intent, or a WeChat mini program, and most of them also record a Tracker event.
 */
package com.zallerix.bus.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.base.ext.click
import com.telravik.tool.base.ext.hide
import com.jbase.base.fragment.LayoutBaseFragment
import com.jbase.base.web.OnlineCustomerServiceWebViewActivity
import com.jbase.bus.bean.CityBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zallerix.bus.R
import com.zallerix.bus.databinding.FragmentHomeBinding
import com.zallerix.nfc.dialog.NfcDescriptionDialog
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

import unnamed.ChannelHelper
import unnamed.CityRepository
import unnamed.EventDispatcher
import unnamed.NfcCardStore
import unnamed.StringDecoder
import unnamed.Tracker

@Route(path = "/variant/HomeFragment")
class HomeFragment : LayoutBaseFragment() {
    /**
     * Assigned only in initView, so every method that reads it, including updateNfcCards called
     * from onResume, depends on lazyFetchData having already run.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Read once when the fragment is constructed; onResume compares its cityId with the
     * repository's current city to decide whether the label needs redrawing.
     */
    private var city: CityBean = CityRepository.instance.getCurrentCity()

    /**
     * Each string becomes one banner page; the list is handed to HomeBannerAdapter's constructor.
     */
    private val banners = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun lazyFetchData() {
        super.lazyFetchData()
        Tracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))

        // initView must run before initClick, because the click setup reads views through binding.
        initView()
        initClick()
        subscribeEvents()
    }

    override fun onResume() {
        super.onResume()
        updateNfcCards()

        // Only cityId is compared, so a city that keeps its id but changes its name is not
        // relabelled here. For example, stored id A and current id B replaces the field and
        // redraws the label.
        val currentCity = CityRepository.instance.getCurrentCity()
        if (currentCity.cityId != city.cityId) {
            city = currentCity
            updateCityName()
        }
    }

    /**
     * 订阅事件
     */
    private fun subscribeEvents() {
        EventDispatcher.observe(StringDecoder.decode(""), this) {
            // The payload is cast to Int, so this channel expects integer payloads, and only the
            // value 1 triggers a reload.
            if (it as Int == 1) {
                city = CityRepository.instance.getCurrentCity()
                updateCityName()
            }
        }

        // Unlike the first subscription, this one reloads the city for any payload.
        EventDispatcher.observe(StringDecoder.decode(""),this){
            city = CityRepository.instance.getCurrentCity()
            updateCityName()
        }
    }

    /**
     * 更新城市名字
     */
    private fun updateCityName() {
        binding.tvCity.text = city.cityName
    }

    /**
     * 初始化banner
     */
    private fun initBanner() {
        val banner = binding.banner
        //添加生命周期观察者
        banner.addBannerLifecycleObserver(this)
        banner.setIndicator(binding.circleIndicator, false)
        // The adapter reads the banners list, so the page count equals that list's size.
        banner.setAdapter(HomeBannerAdapter())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    private fun initView() {
        binding = FragmentHomeBinding.bind(rootView)

        // 判断是否需要隐藏支付方式
        val payEnabled = ChannelHelper.getChannel(requireContext()) != StringDecoder.decode("")
        // The alipay and wechatpay click handlers repeat this channel check, so even when the
        // layouts are visible they do nothing unless the check passes.
        if (!payEnabled) {
            binding.tvPayTips.hide()
            binding.alipayLayout.hide()
            binding.wechatpayLayout.hide()
        }



        initBanner()
        // Shows the city captured at construction; later changes arrive through onResume or the
        // subscriptions.
        updateCityName()
    }


    private fun initClick() {
        binding.tvCity.click {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                .navigation()

            Tracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }

        binding.tvSearchBus.click {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation()
            Tracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        }

        //在线客服
        binding.ivKefu.click {
            Tracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
            OnlineCustomerServiceWebViewActivity.start(requireContext())
        }

        binding.ivBusEntrance.click {
            Tracker.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
            // Instead of navigating, this posts the integer 572 on an event channel, so the bus
            // entrance is handled by whichever observer listens there.
            EventDispatcher.post(StringDecoder.decode(""),572)
        }

        binding.ivBusNfcEntrance.click {
            val list = NfcCardStore.instance.getCards()
            // The route is chosen by whether any NFC cards are stored: an empty list opens one
            // destination, a non-empty list opens the other.
            if (list.isEmpty()) {
               ARouter.getInstance().build(StringDecoder.decode("")).navigation(activity)
            } else {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation(activity)
            }
        }
        binding.alipayLayout.click {
            val payEnabled = ChannelHelper.getChannel(requireContext()) != StringDecoder.decode("")
            if (!payEnabled) return@click

            val alipayPackage = StringDecoder.decode("")
            // Checking the package first means a missing app only shows a toast and returns before
            // any Intent is built.
            if (!AppUtils.isAppInstalled(alipayPackage)) {
                Toast.makeText(requireContext(),StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@click
            }
            val alipayUrl = StringDecoder.decode("")
            val intent = Intent(StringDecoder.decode(""))
            // The Intent carries an action and a parsed URI, so startActivity depends on an
            // installed app that can handle that combination.
            intent.data = Uri.parse(alipayUrl)
            startActivity(intent)
        }
        // 微信小程序
        binding.wechatpayLayout.click {
            val payEnabled = ChannelHelper.getChannel(requireContext()) != StringDecoder.decode("")
            if (!payEnabled) return@click
            val wechatPackage = StringDecoder.decode("")
            if (!AppUtils.isAppInstalled(wechatPackage)) {
                Toast.makeText(requireContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@click
            }

            // A fresh API object is created on every click with the activity and an app id string,
            // and the request is sent straight away.
            val api = WXAPIFactory.createWXAPI(activity, StringDecoder.decode(""))
            val req = WXLaunchMiniProgram.Req().apply {
                userName = StringDecoder.decode("")   // 小程序原始 id
                // Requests the release build of the mini program named by userName.
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(req)
        }

        //nfc说明
        binding.tvBusNfcTips.click {
            // The callback is empty, so closing the dialog triggers nothing in this fragment.
            NfcDescriptionDialog(requireActivity()).setCallback {}.show()
        }
    }

    @SuppressLint("")
    private fun updateNfcCards() {
        val cards = NfcCardStore.instance.getCards()

        // With cards, the count is placed between two strings; three cards gives prefix + "3" +
        // suffix. With none, a fixed text is shown.
        binding.tvBusNfcName.text = if (cards.isEmpty()) StringDecoder.decode("") else StringDecoder.decode("") + cards.size + StringDecoder.decode("")
        binding.tvBusNfcAdd.text = if (cards.isEmpty()) StringDecoder.decode("") else StringDecoder.decode("")
    }


    override fun onDestroyView() {
        // Only delegates; no subscriptions or banner resources are released here.
        super.onDestroyView()
    }

    /**
     * 首页banner
     */
    inner class HomeBannerAdapter : BannerAdapter<String, HomeBannerAdapter.BannerViewHolder>(banners) {
        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BannerViewHolder {
            // Inflates item_banner_home into the banner's parent for each holder.
            val view = BannerUtils.getView(parent, R.layout.item_banner_home)
            return BannerViewHolder(view)
        }

        override fun onBindView(
            holder: BannerViewHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // Binds the raw string; position and size are not used, so every page shares the same
            // layout.
            holder.textView.text = data
        }

        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
           /**
            * Looked up once per holder, so onBindView only sets text.
            */
           val textView: AppCompatTextView = itemView.findViewById(R.id.tv_text)
        }
    }
}
