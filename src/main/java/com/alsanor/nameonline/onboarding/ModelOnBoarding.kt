/*
 * Holds one onboarding page: its title, description and integer image value.
 */
package com.alsanor.nameonline.onboarding

data class ModelOnBoarding (var title:String, var description:String, var image:Int)
