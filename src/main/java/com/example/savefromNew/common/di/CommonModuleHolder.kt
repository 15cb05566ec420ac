@file:JvmName("CommonModuleHolder")

package com.example.savefromNew.common.di

import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedUseCase
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import com.example.savefromNew.browser.browser.uscases.YoutubeDataStore
import com.example.savefromNew.browser.chooser.ChooserPresenter
import com.example.savefromNew.browser.home.HomePresenter
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.quality.usecases.IsNeedWifiTooltipUseCase
import com.example.savefromNew.browser.settings.SettingsDataStore
import com.example.savefromNew.browser.settings.SettingsPresenter
import com.example.savefromNew.browser.settings.support.SupportPresenter
import com.example.savefromNew.browser.settings.theme.ChoiceThemePresenter
import com.example.savefromNew.browser.tutorial.TutorialPresenter
import com.example.savefromNew.features.FeaturesDependencies
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.files.FilesPresenter
import com.example.savefromNew.files.children.allfiles.AllFilesPresenter
import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderPresenter
import com.example.savefromNew.files.children.allfiles.moveto.FileMoveToPresenter
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesUseCase
import com.example.savefromNew.files.children.audio.AudioPresenter
import com.example.savefromNew.files.children.documents.DocumentsPresenter
import com.example.savefromNew.files.children.downloads.FilesDownloadsPresenter
import com.example.savefromNew.files.children.images.ImagesPresenter
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerPresenter
import com.example.savefromNew.files.children.video.VideoPresenter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeStore
import com.example.savefromNew.files.dialogs.delete.DeleteFilePresenter
import com.example.savefromNew.files.dialogs.info.FileInfoPresenter
import com.example.savefromNew.files.dialogs.menu.FilesMenuPresenter
import com.example.savefromNew.files.dialogs.rename.RenameFilePresenter
import com.example.savefromNew.files.dialogs.share.SharingPresenter
import com.example.savefromNew.files.dialogs.sort.SortPresenter
import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences
import com.example.savefromNew.files.downloads.menu.DownloadsMenuPresenter
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.files.search.menu.SearchMenuPresenter
import com.example.savefromNew.files.search.usecases.FileSearcher
import com.example.savefromNew.gifts.gift1.Gift1DiscountPresenter
import com.example.savefromNew.gifts.gift1.usecases.Gift1UseCaseDependencies
import com.example.savefromNew.gifts.gift1.usecases.PreferencesStore
import com.example.savefromNew.gifts.gift1.usecases.SetIsNeedShowGiftBannerUseCase
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import com.example.savefromNew.gifts.gift3.Gift3DiscountPresenter
import com.example.savefromNew.gifts.gift3.usecases.Gift3DataStoreHolder
import com.example.savefromNew.gifts.gift3.usecases.Gift3UseCaseDependencies
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetNeedShowGift3BannerUseCase
import com.example.savefromNew.main.MainPresenter
import com.example.savefromNew.main.usecases.GetUpdateUrlAndSaveConfigsUseCase
import com.example.savefromNew.main.usecases.PreferencesDataStoreHolder
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import com.example.savefromNew.onboarding.OnBoardingPresenter
import com.example.savefromNew.onboarding.usecases.FirstLaunchDataStore
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.pdf.PdfViewerPresenter
import com.example.savefromNew.player.MediaPlayerPresenter
import com.example.savefromNew.player.menu.PlayerMenuPresenter
import com.example.savefromNew.player.menu.usecases.BackgroundListeningStore
import com.example.savefromNew.player.menu.usecases.SettingsDataSource
import com.example.savefromNew.player.playlist.PlayListPresenter
import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import com.example.savefromNew.player.speed.PlayerSpeedPresenter
import com.example.savefromNew.player.usecases.DeleteSuccessDownloadUseCase
import com.example.savefromNew.player.usecases.PreferencesUseCase
import com.example.savefromNew.splash.SplashPresenter
import com.example.savefromNew.subscription.SubscriptionPricesPresenter
import com.example.savefromNew.subscription.auth.another.SignInEmailPresenter
import com.example.savefromNew.subscription.auth.google.SignInPresenter
import com.example.savefromNew.subscription.disableads.DisableAdsPresenter
import com.example.savefromNew.subscription.interview.SurveyPresenter
import com.example.savefromNew.subscription.interview.usecase.SetSurveyViewedUseCase
import com.example.savefromNew.subscription.interview.usecase.SurveyViewedStore
import com.example.savefromNew.subscription.payment.PaymentPresenter
import com.example.savefromNew.subscription.payru.PayInRuPresenter
import com.example.savefromNew.subscription.payru.usecases.IsNeedShowPayInRuPopupUseCase
import com.example.savefromNew.subscription.payru.usecases.PayInRuPreferences
import com.example.savefromNew.subscription.usecases.FirestoreInvoiceIdSource
import com.example.savefromNew.subscription.usecases.GetBluesnapOrderInfoUseCase
import com.example.savefromNew.subscription.usecases.GetRobokassaOrderInfoUseCase
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionDataStoreHolder
import com.example.savefromNew.subscription.usecases.SubscriptionDataStoreHolder2
import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import com.example.savefromNew.subscription.usecases.SubscriptionParamsStore
import com.example.savefromNew.subscription.usecases.SubscriptionUseCaseHolder
import com.example.savefromNew.subscription.usecases.SubscriptionUseCases
import com.example.savefromNew.subscription.usecases.UserParamsFirestoreSource
import com.example.savefromNew.subscription.usecases.geo.GeoRestrictionChecker
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import com.example.savefromNew.subscription.usecases.geo.IsGeoRuUseCase
import com.example.savefromNew.tooltips.TooltipsPresenter
import com.example.savefromNew.tooltips.usecases.HashHolder
import com.example.savefromNew.tooltips.usecases.TooltipsDataSource
import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import com.example.savefromNew.update.UpdatePresenter
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Every binding in this shared module is declared with factoryOf, so Koin builds a new instance on
 * each injection and never caches one. Constructor arguments are resolved by type from the loaded
 * modules when an instance is requested, not when the module is loaded. A constructor parameter
 * with no matching binding therefore fails only when that class is first requested. Java code
 * reads this value through the CommonModuleHolder facade named by the file annotation.
 */
val commonModule = module {
    // Order inside the module does not matter, because dependencies are looked up only when an
    // instance is created. A class may be listed before the types its constructor needs; the
    // groups here only follow feature areas.
    factoryOf(::SavedFeaturesSource)
    factoryOf(::FeaturesDependencies)

    // Presenters are not scoped to a screen. Each lookup returns a fresh presenter, so code that
    // resolves one twice gets two independent instances with separate state.
    factoryOf(::SplashPresenter)

    factoryOf(::MainPresenter)
    // factoryOf passes every constructor parameter through a lookup, and Kotlin default values are
    // never applied. A parameter that has a default still needs a binding of its type somewhere in
    // the loaded modules.
    factoryOf(::GetUpdateUrlAndSaveConfigsUseCase)
    factoryOf(::ThemePreferencesStore)
    // Holders and stores are factories too, so two classes that inject the same holder type
    // receive separate objects. State that must be shared cannot live in the holder's own fields.
    // Changing one of these to a single binding would make every consumer share one object.
    factoryOf(::PreferencesDataStoreHolder)
    factoryOf(::SubscribeBadgesStatesUseCase)

    factoryOf(::TooltipsPresenter)
    factoryOf(::TooltipsDataStore)
    factoryOf(::TooltipsDataSource)
    factoryOf(::HashHolder)

    factoryOf(::OnBoardingPresenter)
    factoryOf(::FirstLaunchPrefs)
    factoryOf(::FirstLaunchDataStore)

    factoryOf(::SettingsDataStore)
    factoryOf(::SettingsPresenter)
    factoryOf(::SupportPresenter)
    factoryOf(::ChoiceThemePresenter)

    factoryOf(::BrowserPresenter)
    factoryOf(::GetInfoFromYoutubeUseCase)
    factoryOf(::ParseFromSavefromUseCase)
    factoryOf(::YoutubeDataStore)
    factoryOf(::UpdatePresenter)
    factoryOf(::HomePresenter)
    factoryOf(::TutorialPresenter)
    factoryOf(::ChooserPresenter)

    factoryOf(::QualityPresenter)
    factoryOf(::IsNeedWifiTooltipUseCase)

    factoryOf(::FilesPresenter)
    factoryOf(::AllFilesPresenter)
    factoryOf(::DeleteFilePresenter)
    factoryOf(::RenameFilePresenter)
    factoryOf(::FilesMenuPresenter)
    factoryOf(::SharingPresenter)
    factoryOf(::FileMoveToPresenter)
    factoryOf(::CreateNewFolderPresenter)
    factoryOf(::GetFilesUseCase)
    factoryOf(::GetFilesByConstraintsUseCase)
    factoryOf(::FileInfoPresenter)
    factoryOf(::LayoutTypePreferences)
    factoryOf(::LayoutTypeStore)
    factoryOf(::DeleteSuccessDownloadUseCase)
    factoryOf(::SubscribeLayoutAndSortUseCase)

    factoryOf(::DownloadsMenuPresenter)
    factoryOf(::SubscribeFileItemsWithDownloadsUseCase)
    factoryOf(::SubscribeDownloadsUseCase)
    factoryOf(::VideoPresenter)
    factoryOf(::SubscribeConvertUseCase)
    factoryOf(::AudioPresenter)
    factoryOf(::ImagesPresenter)
    factoryOf(::ImageViewerPresenter)
    factoryOf(::DocumentsPresenter)
    factoryOf(::FilesDownloadsPresenter)
    factoryOf(::FileSearcher)
    factoryOf(::SearchMenuPresenter)
    factoryOf(::SearchPresenter)

    factoryOf(::SortPresenter)
    factoryOf(::ObserveSortingTypeUseCase)
    factoryOf(::SortingPreferences)

    factoryOf(::MediaPlayerPresenter)
    factoryOf(::PreferencesUseCase)
    factoryOf(::PlayerMenuPresenter)
    factoryOf(::GetPlayListUseCase)
    factoryOf(::PlayListPresenter)
    factoryOf(::SettingsDataSource)
    factoryOf(::BackgroundListeningStore)
    factoryOf(::PlayerSpeedPresenter)

    factoryOf(::SignInPresenter)
    factoryOf(::FirestoreInvoiceIdSource)
    factoryOf(::GetSubscriptionStatusFromApiUseCase)
    factoryOf(::UserParamsFirestoreSource)
    factoryOf(::SaveUserDataUseCase)

    factoryOf(::DisableAdsPresenter)
    factoryOf(::PaymentPresenter)
    factoryOf(::GetBluesnapOrderInfoUseCase)
    factoryOf(::SubscriptionParamsStore)
    // Each type should be bound once across the loaded modules. Declaring one of these types again
    // elsewhere either replaces this binding or fails when the modules load, depending on Koin's
    // override setting.
    factoryOf(::SubscriptionUseCases)
    factoryOf(::SubscriptionDataStoreHolder)
    factoryOf(::GetRobokassaOrderInfoUseCase)
    factoryOf(::SubscriptionUseCaseHolder)
    factoryOf(::SubscriptionDataStoreHolder2)
    factoryOf(::SubscriptionParamsSaver)

    factoryOf(::SignInEmailPresenter)
    factoryOf(::SubscriptionPricesPresenter)

    factoryOf(::PayInRuPresenter)
    factoryOf(::PayInRuPreferences)
    factoryOf(::IsNeedShowPayInRuPopupUseCase)

    factoryOf(::GetAndSaveGeoUseCase)
    factoryOf(::IsGeoRuUseCase)
    factoryOf(::GeoRestrictionChecker)

    factoryOf(::SurveyPresenter)
    factoryOf(::SurveyViewedStore)
    factoryOf(::SetSurveyViewedUseCase)

    factoryOf(::PdfViewerPresenter)

    factoryOf(::SetRewardedVideoShowedUseCase)

    factoryOf(::Gift1DiscountPresenter)
    factoryOf(::PreferencesStore)
    factoryOf(::SetIsNeedShowGiftBannerUseCase)
    factoryOf(::SetShowGiftTimeUseCase)
    // The Dependencies classes are ordinary factories as well. Every class that takes one gets its
    // own bundle, with the bundle's constructor arguments resolved again on each build.
    factoryOf(::Gift1UseCaseDependencies)

    factoryOf(::Gift3DiscountPresenter)
    factoryOf(::Gift3DataStoreHolder)
    factoryOf(::SetNeedShowGift3BannerUseCase)
    factoryOf(::SetGift3TimestampUseCase)
    factoryOf(::Gift3UseCaseDependencies)
}
