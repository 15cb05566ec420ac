package com.example.savefromNew.files.children.allfiles.breadcrumbs

/**
 * One crumb of the folder trail: title is the folder's full path, "" for the device root.
 */
data class BreadCrumbsViewObject(val title: String)
