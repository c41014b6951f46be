/*
 * Builds two Koin modules. networkModule adds three singletons in the root scope: the AhzyApi and
 * RequestApi services and the Moshi instance that AuthPrefs injects. viewModelModule adds seven
 * view models as factory definitions and marks each one as a view model right after adding it.
 * Four of them get their dependencies through separate definition objects; the other three are
 * built by argument-free lambdas.
 */
package app.di

import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.squareup.moshi.Moshi
import definition.BeanDefinition
import dsl.ModuleFactory
import module.DefinitionRegistry
import org.koin.core.definition.Kind
import request.RequestApi
import viewmodel.ViewModelDefinitions

object AppModules {

    /**
     * Each definition gets its own options from makeOptions(false); Kind.Single means Koin keeps
     * one instance and reuses it on every lookup.
     */
    val networkModule = ModuleFactory.module {
        val ahzyApiOptions = makeOptions(false)
        val scopeQualifier = rootScopeQualifier
        val ahzyApi = BeanDefinition(
            scopeQualifier, AhzyApi::class, null, AhzyApiDefinition,
            Kind.Single, emptyList(), ahzyApiOptions
        )
        DefinitionRegistry.addDefinition(definitions, ahzyApi)
        val requestApiOptions = makeOptions(false)
        DefinitionRegistry.addDefinition(
            definitions,
            BeanDefinition(
                scopeQualifier, RequestApi::class, null, RequestApiDefinition,
                Kind.Single, emptyList(), requestApiOptions
            )
        )
        // Moshi is bound through UnitDefinition, which hands out RetrofitFactory.moshi; AuthPrefs
        // injects this binding for its JSON.
        val moshiOptions = makeOptions(false)
        DefinitionRegistry.addDefinition(
            definitions,
            BeanDefinition(
                scopeQualifier, Moshi::class, null, UnitDefinition,
                Kind.Single, emptyList(), moshiOptions
            )
        )
    }

    /**
     * Kind.Factory makes Koin call the definition again for each request, so every lookup yields a
     * fresh view model.
     */
    val viewModelModule = ModuleFactory.module {
        val ahzyViewModelOptions = makeOptions(false)
        val scopeQualifier = rootScopeQualifier
        val ahzyViewModel = BeanDefinition(
            scopeQualifier, AhzyViewModel::class, null, AhzyViewModelDefinition,
            Kind.Factory, emptyList(), ahzyViewModelOptions
        )
        DefinitionRegistry.addDefinition(definitions, ahzyViewModel)
        // Every entry here pairs addDefinition with markAsViewModel; keep that pair when adding
        // another view model.
        ViewModelDefinitions.markAsViewModel(ahzyViewModel)

        val feedbackOptions = makeOptions(false)
        // The Feedback, complaint and WebPage definitions pull Application and AhzyApi from the
        // scope, so networkModule has to be loaded alongside this module.
        val feedbackViewModel = BeanDefinition(
            scopeQualifier, FeedbackViewModel::class, null, FeedbackViewModelDefinition,
            Kind.Factory, emptyList(), feedbackOptions
        )
        DefinitionRegistry.addDefinition(definitions, feedbackViewModel)
        ViewModelDefinitions.markAsViewModel(feedbackViewModel)

        val complaintOptions = makeOptions(false)
        val complaintViewModel = BeanDefinition(
            scopeQualifier, AhzyVipServiceComplaintViewModel::class, null,
            AhzyVipServiceComplaintViewModelDefinition, Kind.Factory, emptyList(), complaintOptions
        )
        DefinitionRegistry.addDefinition(definitions, complaintViewModel)
        ViewModelDefinitions.markAsViewModel(complaintViewModel)

        val webPageOptions = makeOptions(false)
        val webPageViewModel = BeanDefinition(
            scopeQualifier, WebPageViewModel::class, null, WebPageViewModelDefinition,
            Kind.Factory, emptyList(), webPageOptions
        )
        DefinitionRegistry.addDefinition(definitions, webPageViewModel)
        ViewModelDefinitions.markAsViewModel(webPageViewModel)

        val weChatLoginOptions = makeOptions(false)
        // WeChatLoginViewModel, AccountSettingViewModel and AhzyMineViewModel take no constructor
        // arguments, so inline lambdas stand in for a definition object.
        val weChatLoginViewModel = BeanDefinition(
            scopeQualifier, WeChatLoginViewModel::class, null, { WeChatLoginViewModel() },
            Kind.Factory, emptyList(), weChatLoginOptions
        )
        DefinitionRegistry.addDefinition(definitions, weChatLoginViewModel)
        ViewModelDefinitions.markAsViewModel(weChatLoginViewModel)

        val accountSettingOptions = makeOptions(false)
        val accountSettingViewModel = BeanDefinition(
            scopeQualifier, AccountSettingViewModel::class, null, { AccountSettingViewModel() },
            Kind.Factory, emptyList(), accountSettingOptions
        )
        DefinitionRegistry.addDefinition(definitions, accountSettingViewModel)
        ViewModelDefinitions.markAsViewModel(accountSettingViewModel)

        val mineOptions = makeOptions(false)
        val mineViewModel = BeanDefinition(
            scopeQualifier, AhzyMineViewModel::class, null, { AhzyMineViewModel() },
            Kind.Factory, emptyList(), mineOptions
        )
        DefinitionRegistry.addDefinition(definitions, mineViewModel)
        ViewModelDefinitions.markAsViewModel(mineViewModel)
    }

}
