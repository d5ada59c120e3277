/*
 * Declares an empty model class with no fields or behaviour.
 */
package com.z.flying_fish.bean.login;

public class RegisterModel {
}
