/*
 * Top-level factory functions build a PickVisualMediaRequest by feeding their arguments into
 * PickVisualMediaRequest.Builder and calling build(). Each overload sets a larger group of builder
 * options, and any option it does not set keeps whatever value the Builder starts with. The two
 * older overloads are hidden, so new source code can only reach the two visible ones.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.annotation.IntRange

/**
 * DeprecationLevel.HIDDEN removes this overload from source resolution but keeps it in the
 * compiled output, so callers that were already compiled against it still link.
 */
@Deprecated(
    "Superseded by PickVisualMediaRequest that takes an optional maxItems",
    level = DeprecationLevel.HIDDEN
)
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType =
        PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .build()

@Deprecated(
    "Superseded by PickVisualMediaRequest that take optional isOrderedSelection and defaultTab",
    level = DeprecationLevel.HIDDEN
)
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType =
        PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int =
        PickMultipleVisualMedia.getMaxItems()
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .build()

/**
 * A call with no arguments resolves here, because the other visible overload has no default for
 * accentColor. The result selects images and videos, allows up to
 * PickMultipleVisualMedia.getMaxItems() items, keeps selection unordered and opens on the photos
 * tab.
 */
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType =
        PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int =
        PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: PickVisualMedia.DefaultTab = PickVisualMedia
        .DefaultTab
        .PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest
    .Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .build()

/**
 * accentColor is the only required parameter, so passing it picks this overload. It is set last,
 * after the same four options as the overload above.
 */
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType =
        PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2) maxItems: Int =
        PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: PickVisualMedia.DefaultTab = PickVisualMedia
        .DefaultTab
        .PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest
    .Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(isOrderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .build()
