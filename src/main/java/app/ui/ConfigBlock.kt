/*
 * Maps the integer AC to one of two kinds of behaviour behind a single Function1 entry point.
 * Codes 0, 1 and 2 return a value made only from randomness or a constant. Every other code
 * mutates the AppConfig passed in. invoke switches once on AC and casts p1 to the type that branch
 * expects; it then either returns that value early or writes a fixed set of AppConfig properties
 * inside apply and falls through to return Unit. A config branch writes only the properties it
 * names, so every skipped property keeps the value the AppConfig already held, and the outcome
 * depends on the object's prior state and on any codes applied to it before.
 */
package app.ui

import app.config.AppConfig
import app.config.LicenseType
import app.config.TypeAliases
import app.config.VehicleType
import java.time.LocalDate
import kotlin.random.Random

/**
 * Support for custom configurations.
 */
class ConfigBlock(val AC : Int) : Function1<Any?, Any?> {

    /**
     * The declared Any return type lets one method return a Float, a Boolean, true or Unit
     * depending on AC. For example, ConfigBlock(1).invoke(LocalDate.now()) returns true or false
     * with equal chance. ConfigBlock(22).invoke(config) writes vehicleType, publicKey, appVersion,
     * vehicleClass and analyticsEnabled, calls setOverrideStrings, and returns Unit.
     */
    override fun invoke(p1: Any?): Any {

        // AC is fixed at construction, so one instance always takes the same branch. The branch
        // labels are distinct constants, so their textual order has no effect (case 3 sitting
        // after case 8 changes nothing). Every value from 0 through 28 has its own branch;
        // negative values and anything above 28 fall to else.
        when (AC) {

            0 -> {
                // The cast only checks that p1 is a LocalDate; the date itself is never read, so
                // every LocalDate gives the same distribution. A null or non-LocalDate argument
                // throws here before any random draw.
                p1 as LocalDate
                // Either a random value or -1 when the coin flip fails
                return if (Random.nextBoolean()) Random.nextFloat() else -1.0f
            }

            1 -> {
                // This branch checks p1 the same way as case 0 and also ignores the date.
                p1 as LocalDate
                // Each call makes a fresh draw, so two calls on the same instance with the same
                // date can return different answers.
                return Random.nextBoolean()
            }

            2 -> {
                // p1 must be a non-null Int or the cast throws; its value is never read, and this
                // branch always answers true.
                p1 as Int
                return true
            }

            // From here on, every branch casts p1 to AppConfig and mutates that same object in
            // place through apply. None of them returns inside the when, so control always reaches
            // the final return Unit.
            4 -> {
                (p1 as AppConfig).apply {
                   // Case 4 sets a class B car profile. Its publicKey literal is identical to the
                   // one in cases 11, 14 and 19 and in the else branch, so among those codes the
                   // differences lie only in the other fields they write.
                   vehicleType = VehicleType.CAR
                   publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0XYrMsBEWjzwyc1u/9v4rT+A27oCu6CV4lgQI5LFnFYjY7i4OlGtaomkNUUiwZn7axA3sCeoIpWn3i9Dc2T58OPAUUwykZWZqvgqOq+FKitVBKTHcZQ3AmknuFMsHQ1zrcxxN7XKpslb2BC8Oim+Cm5VlL5fpd/Ipb8K67GNlSDo9hyeZA7vvLDwmkf+VXqwm+nR56c9L3OZq6pW3gfsFNezQxdlsiVn5rUFi8sSUwo0Wx4xBJewYwUdtFEjIVkU6HNosUbiVUz0TM0m2hYSnM/7gbnm/cfzUiFMi5dSExkjKMY+hjsaj+6MuxoKG0n0+Fv/zh/CBLm20GGVcrNl8QIDAQAB"
                   // appVersion is assigned as a String literal, so this code never parses or
                   // compares the digits as a number.
                   appVersion = "385255956"
                   vehicleClass = "B"
                }
            }

            26 -> {
                (p1 as AppConfig).apply {
                    // Case 26 pairs BOAT with vehicleClass CH. Like cases 9, 10, 13 and 21, it
                    // also sets trialEnabled to true and defaultLicense to WEB.
                    vehicleType = VehicleType.BOAT
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhBJqyDAJEgVvjS79hTQy2yw8dgObs+4/utUyYwz0koSRgLvoA1Mhv3zrQAaP1HO8hOw12QUnaqGnCy0zLALBjNFrQsJrWJEejEvolZUa1tib0jOopYVjCI0nBkXnWywBigz02H3sMoKtbpm9r+HrYol+JCQjs8BJs+gxkn1PMqX8KA4J3IieRHWFmf3wUfG77GMxzlGQbtzmsAvS1YQKiaXaEL8c6eN+axxkenA8T1LSPVy2SNuIV6CSkGxYa5yhVs5rgDsB3JdboCwdcL3K5ON6qtAORXLN+YGpyvwiC1gGueRw0gjngOe58JP09yie2UTE/nHAm4pD8ElFEmfuwQIDAQAB"
                    appVersion = "552360826"
                    vehicleClass = "CH"
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                }
            }

            6 -> {
                (p1 as AppConfig).apply {
                    // Case 6 writes five fields, and the last of them, packageName, is not touched
                    // by most branches.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx5mIRS2gputXuG2EtuFBDDR9a6w5cuepnf017+l4ailS8qfPdFrFe2P2nJPVNZuVnbFxdHR37Sp9BQiJI2VytYApFHTVpjY2q6x90Z/18uDL4tq/4ibNjqbcyXI0m/Aqud+emVUKyF2ZlRgCuXGSvX1NdQ4wDi65XNlULRrmatqRsN5PwPo3OLfm/Ed7FPnN0Bon2BQdjP76QOBlRyaeQPFced/t4QqFp4JoVmBi4kgK8VxMhyPYTmaMVDLOJp+cFPvH57MbROXZ2xz5doSznbJhgCP4BEbqH6AbyM/y/L249J0qa337aNvQz3IWX9M20uINDevXlwLpSJwxICnOjQIDAQAB"
                    appVersion = "452014707"
                    vehicleClass = "B"
                    // Only cases 6 and 12 write packageName. Every other code leaves whatever
                    // packageName the AppConfig already had, so applying 6 and then 4 to one
                    // object still leaves case 6's packageName in place.
                    packageName = "ch.swift.itheoriede"
                }
            }

            7 -> {
                (p1 as AppConfig).apply {
                    // Cases 7 and 8 are the only branches that set practiceMode and
                    // premiumAvailable, both to true. Both also use vehicleClass HG; they differ
                    // only in vehicleType, publicKey and appVersion.
                    vehicleType = VehicleType.FISH
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvvUwFkww7HWViUfSfu7ZeWriOG29MGSzqTOQtXmTRqeyshF6NPmCGgKE22JZtUgzwhMPUXiIARI9aBp1TyRirIYYhLQjgCWl6GSIrc/SU0witjm041yD6Kw1a/6kpg90hRS+LDFHFxSUNIx0D++lE5nWpymrOoYsVzU2C++Ssl2TaHN+YDghAEFz8s8p53Vkwlh4DWVGCHGmpbFXheTZrt6Q3emT+tioxCF31ZwSAL7xE4K4UEgHyObRKzgBDCLIlacnhS5ZmNVr70YWtenf0noKTnCkfWS2WdY9JtBJ6n8gbZKc2d7o1Vy1PddGoUgyVNGkXWKf6kgroZkwyJwfMwIDAQAB"
                    appVersion = "956128158"
                    vehicleClass = "HG"
                    practiceMode = true
                    premiumAvailable = true
                }
            }

            8 -> {
                (p1 as AppConfig).apply {
                    // Case 8 mirrors case 7 field for field, with HUNT in place of FISH.
                    vehicleType = VehicleType.HUNT
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkccoMswRpLSktJw3siwXa7yIB3w4554k3b8DEZkvffQq1HFCvdI3bzQYUsaAYKG1e7OXrgxYLH3FkktMidvTDXAyVhPj6ApScXEiIenVva8CXnt7TMV0aTs56Wlg3sgbk1qEiLTOexGXxsGKI5ZmAqno0eLLJWc2MvYrXUhpezEpeZ+yYup2kER9jLgzRpKa4ZlW/Zgw70t0/D5ernGgw4mQBoyuxqLhjPl7Jh7F07n0PdVwr/ALn17N67boXdy8WLdwsErYFCf5QmxnoozBjxbDe7eywe53IK9wfF35/2A3qjRKGjcINTXvy52hRb3x6CQmYfxRyq/g/o8NOhxTCQIDAQAB"
                    appVersion = "708200282"
                    vehicleClass = "HG"
                    practiceMode = true
                    premiumAvailable = true
                }
            }

            3 -> {
                // Car
                (p1 as AppConfig).apply {
                    // Case 3 writes the most fields of any branch: two product maps, the shared
                    // alias table, and seven boolean flags all set to true.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvKKU7/x6S+n3oJ2dYi4X7QxqzBn2A5Fuo/mQl6ryY2TSu6g2yofgqULrsnZPIviAUCK6l5xHOiWQCqqIJN4v9RspIkcko2jlZ/VI9Ca1Z4ikmKcmI4ps+os3n8iww0w6WP8vMZLRiBNFnqptfF76N3WBMH+SbD1tVMJ0ySYi455/A2oF+vxaZyoQfQbanJrjA7tIewuDSo2v8U6Vb9NQ74grM/fFovRzTFFgl0bveb7qOnpOUwROjtgkKIl8zZ7GTr9SnD0hPk0UYYU4AbkA6FSPJhWQ5hq7Y0Ue4YnP/CpG/t5yhnRclNtyfB5s+4q8saph47i8CJ74Otxi8xATgwIDAQAB"
                    appVersion = "990554568"
                    vehicleClass = "GRATIS"
                    // appStrings and localStrings here use the same three keys, premium, moped and
                    // tractor, so a key found in one map also resolves in the other.
                    appStrings = mapOf("premium" to "prod_XwfWFwo6BSoXL3",
                        "moped" to "prod_0cae26121c9441a7b8", "tractor" to "prod_0cae263a61d441a91c")
                    localStrings = mapOf("premium" to "ch.swift.itheorie.asa.code.subs.premium",
                        "moped" to "ch.swift.itheorie.asa.code.subs.moped", "tractor" to "ch.swift.itheorie.asa.code.subs.tractor")
                    // setOverrideStrings receives the shared TypeAliases.ALIASES table. Cases 3,
                    // 5, 14, 19, 20, 21, 22 and 23 make this same call; cases 17 and 18 instead
                    // assign overrideStrings a literal map.
                    setOverrideStrings(TypeAliases.ALIASES)
                    // debugLogging is set only by cases 3 and 19. debugMode is set by cases 3, 14
                    // and 19.
                    debugLogging = true
                    hasDefaultTranslations = true
                    introShown = true
                    adsEnabled = true
                    debugMode = true
                    analyticsEnabled = true
                    trialEnabled = true
                }
            }

            9 -> {
                (p1 as AppConfig).apply {
                    // Cases 9 and 10 write the same appVersion, showTutorial, trialEnabled and
                    // defaultLicense values. They differ in vehicleType (CAR vs TRUCK),
                    // vehicleClass (B vs C) and publicKey.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsajeG8KwrH9ruxb1++Dp8F36bV89OvzC1wWl+jY348I6+vObKeXmN5jX3kEclAzCnHeVY2Ztt5s2EuRRkKdFAKW2sK3w8HjkvtP80BwnbtjwVcqHySsootCHf+OFFDO0gjVqTvm1nfw8KDCquCbgUnY7glIhYe/Sb+TqW8VZoCcwj99LVFu/UxKeBVeVtKcDG4rSWc5DtSSxyMtA7OdlEK/NhmM/CocwfEfw5fD6FkPKR8UpTtfwevtZowA9aAXw8g2Fzm2YRR6QXcv1hBJcINqvGMF5A0tjxhnlp3MxtBYwdSao+rV1ZSmmiNIgMvkrdWTkSFEjxXQFOdizSntOXQIDAQAB"
                    appVersion = "6473541000"
                    vehicleClass = "B"
                    showTutorial = false
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                }
            }

            10 -> {
                (p1 as AppConfig).apply {
                    // This branch writes the same seven fields as case 9, in the same order, so
                    // the two profiles stay parallel.
                    vehicleType = VehicleType.TRUCK
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwZYsnNPPrWxqCxpSqOnXSpfTHKOjjej5HKhONh2rOR9TITp7HPaWbuIJ7fbdwxy3sW/m11LpBDcZg/35MT3tJLhYfVjfgCpIuRKZ3vFfAgLuVSa4u3lm2WUDS3mGn3pgi/+XOY3+Pg229eAClioQTJaXTwIJoEFeKEwj62dSaG6ez6YFlENXybqb0NAVmO3fx0V94wE0fitLGd8KFFwU3E1wUK9SX3biUHM9NY8Ng7epgPQNMezVDoBMZhuvZyA8QAaMHJbaK6HJT8bfY6IjQ41U9431poV54ptL4RQckOzOdGO01Sl6wKntWmYF0JvrNGMFdrxMk5n32CJ9gHUN0wIDAQAB"
                    appVersion = "6473541000"
                    vehicleClass = "C"
                    showTutorial = false
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                }
            }

            5 -> {
                // Truck
                (p1 as AppConfig).apply {
                    // Case 5 writes the largest product maps and ends with the alias table call.
                    // Here that call comes after the flags; in case 3 it comes before them.
                    vehicleType = VehicleType.TRUCK
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxVICfx+zDrgk9qaxInaTjn64AfsZt/uvbMMCHoysI3+1SNgKCNFfisSBP8yb3WfLwacHv7EOBTRg0t3tL2egcmhA12OIqDsuy9zsi0sYV0eiuwUIKoF2TK53OLdNZvbOmbY4lH3l8Gl34tC42eYzg/Zr+GwO5/ETJCwnaVvS2j/vS+eH+5LbxWAJ5LqQUgtN30L7lkfhwUH8EDdLPwQs1LSAYK5QFE9J8l6tVNepo54EsrVFxlRwuvz+9pc7BUQ5TtCcag2+dCbmsgcqeK2xp2xP/SbaQj1oyJ2SrMIEKnOy/hzYi5cNrbLSK3y1tc0dHSASLTV1mhof9guXe31JyQIDAQAB"
                    appVersion = "1068847186"
                    vehicleClass = "GRATIS"
                    // appStrings and localStrings carry the same six keys but list them in
                    // different orders. mapOf keeps insertion order, so iterating the two maps
                    // visits the keys in different sequences even though lookups by key match.
                    appStrings = mapOf("basic" to "prod_AymkRlFh9cRcuU",
                        "commercial" to "prod_5U6GN3ygcQyElo", "taxi" to "prod_Xtf0dbPflZCcTr", "forklift" to "prod_Fc1szTGLfUmI4x", "extended" to "prod_6MIAQD9jElv7Ng", "cextra" to "prod_0a0a9295df8ed3bf8f")
                    localStrings = mapOf("basic" to "ch.swift.itheorie.astag.lkw.code.subs.basic", "commercial" to "ch.swift.itheorie.astag.lkw.code.subs.commercial",
                        "cextra" to "ch.swift.itheorie.astag.lkw.code.subs.cextra", "extended" to "ch.swift.itheorie.astag.lkw.code.subs.extended", "taxi" to "ch.swift.itheorie.astag.lkw.code.subs.taxi", "forklift" to "ch.swift.itheorie.astag.lkw.code.subs.forklift")
                    // Case 5 sets showTutorial to false; case 3 never writes showTutorial at all,
                    // so there it keeps its prior value.
                    showTutorial = false
                    hasDefaultTranslations = true
                    introShown = true
                    adsEnabled = true
                    analyticsEnabled = true
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            11 -> {
                (p1 as AppConfig).apply {
                    // Case 11 differs from the else branch only in appVersion. vehicleType,
                    // publicKey, vehicleClass and showTutorial are all identical.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0XYrMsBEWjzwyc1u/9v4rT+A27oCu6CV4lgQI5LFnFYjY7i4OlGtaomkNUUiwZn7axA3sCeoIpWn3i9Dc2T58OPAUUwykZWZqvgqOq+FKitVBKTHcZQ3AmknuFMsHQ1zrcxxN7XKpslb2BC8Oim+Cm5VlL5fpd/Ipb8K67GNlSDo9hyeZA7vvLDwmkf+VXqwm+nR56c9L3OZq6pW3gfsFNezQxdlsiVn5rUFi8sSUwo0Wx4xBJewYwUdtFEjIVkU6HNosUbiVUz0TM0m2hYSnM/7gbnm/cfzUiFMi5dSExkjKMY+hjsaj+6MuxoKG0n0+Fv/zh/CBLm20GGVcrNl8QIDAQAB"
                    appVersion = "473919194"
                    vehicleClass = "B"
                    showTutorial = false
                }
            }

            12 -> {
                (p1 as AppConfig).apply {
                    // Case 12 shares appVersion with case 11 but has its own publicKey. It is the
                    // second of only two branches that write packageName.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAml12zUCFrQqC0B4zsYD77Jui6tN9qLno2Z1yS2PZDbAl0lJhnS440tNsWljshfVDiFpMFeWXErIiZWVbElwshapY1SL4oflNCiH82YXs9ZbOkUCK3lE2UApTcEw/QCxhkKLvA2Eg0VTdMZcMeZbqtTDsA6AjQmLsCH6hhv8KMgWRZ2JmQt9PkKfo7tcevGqHOea/pzt9HtxCQf1OBbTAbMhZnKdCWxUnrfyr4w6CwcbAH6Ai23ko+g43Jio84fuAgQ2z3DzVHzs4FfOC078wmYaRNerAeZr7R5Yvy6MGYhHGQ8hlxwf+s3GTpUb3wkvsVn2NTvRVSEEQl4f6cFDDGwIDAQAB"
                    appVersion = "473919194"
                    vehicleClass = "B"
                    showTutorial = false
                    packageName = "ch.swift.itheorieuk"
                }
            }

            13 -> {
                (p1 as AppConfig).apply {
                    // Case 13 writes exactly the same fields and values as case 9, apart from
                    // publicKey and appVersion.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgt4XgX6M9gaUQoM92/byO1GT6twVCn9Jwi3Q5IFxIx9/Z33tMzqdZEq65Fuz03A8ry5JflWNb8ffEauKK7sPmEgMSioFn/78T7XZqjnnitlHbtgyHcn3RK9PQL76ZgRMsWQ/BjOcRMMAgghQxuUJ4zcoNZ4o4W12lH9XF/cznvElL4OVMzNxuxrtE2D+McELrD1ZVNo9onTQTXV1zmt3HTQjiTasD236h6tE9VdiUUfhwatKvAmCNHD9rlomuw9jf3TCnPbw8wItYPX8NtQioJmbPwd4f2zjN0IuXE/UEOvrK0fhgd0qAi1ByXwjannv9rBGl/A8NXFxGLiND2P5VwIDAQAB"
                    appVersion = "532549685"
                    vehicleClass = "B"
                    showTutorial = false
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                }
            }

            14 -> {
                (p1 as AppConfig).apply {
                    // Case 14 is the only MOTORCYCLE profile, with vehicleClass M. It reuses the
                    // publicKey literal of case 4.
                    vehicleType = VehicleType.MOTORCYCLE
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0XYrMsBEWjzwyc1u/9v4rT+A27oCu6CV4lgQI5LFnFYjY7i4OlGtaomkNUUiwZn7axA3sCeoIpWn3i9Dc2T58OPAUUwykZWZqvgqOq+FKitVBKTHcZQ3AmknuFMsHQ1zrcxxN7XKpslb2BC8Oim+Cm5VlL5fpd/Ipb8K67GNlSDo9hyeZA7vvLDwmkf+VXqwm+nR56c9L3OZq6pW3gfsFNezQxdlsiVn5rUFi8sSUwo0Wx4xBJewYwUdtFEjIVkU6HNosUbiVUz0TM0m2hYSnM/7gbnm/cfzUiFMi5dSExkjKMY+hjsaj+6MuxoKG0n0+Fv/zh/CBLm20GGVcrNl8QIDAQAB"
                    appVersion = "546656290"
                    vehicleClass = "M"
                    analyticsEnabled = true
                    debugMode = true
                    trialEnabled = true
                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            15 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.CITIZEN
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhu9SW1fM4ZnVpeb89Qe/i+LhTu1SwMofa5ZvIpP6fs49Oqg1sjs99YSIH6xHxh9U9XNLBZ4N4W1T382wzraQyEcFEli3kX5VIdsR8K+yDkQA977is3eW/lfUY18IL0jbkhlV/SrV3CiA9miermPxnG/Y6B1qXlfRVfT2DvANSrSQ4FGn/mCXMzHiNve0xvjGvaeYnqwK9GRe+Pc3ln7t7zxpGk3lv3HFzHR13L7020CVihkg7oH/rS1RbqFs8GyuHg6Il9iPkRbV/ZBqoMld9+lmzflTjOXshSHT8lDLJ6VNGeCQ5KVipQTtI4fhdm182eQipd1BFye1CY/zqqH0vQIDAQAB"
                    appVersion = "1068847186"
                    vehicleClass = "GRATIS"
                    // appStrings has three keys here while localStrings has two. Looking up ch
                    // therefore finds an entry in appStrings, but get on localStrings returns
                    // null.
                    appStrings = mapOf("zh_city" to "prod_094c011211806f3692",
                        "zh_city_2023" to "prod_0c624a54b1d33bc261", "ch" to "prod_0f412e4118843eb6c2")
                    localStrings = mapOf("zh_city" to "ch.swift.citizench.code.subs.zh_city", "zh_city_2023" to "ch.swift.citizench.code.subs.zh_city_2023")
                    showTutorial = false
                    hasDefaultTranslations = true
                    introShown = true
                    adsEnabled = true
                }
            }

            16 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.HEILPRAKTIKER
                    // Case 16 never writes showTutorial, trialEnabled or defaultLicense, so those
                    // keep whatever the AppConfig held before.
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi9QaHVu/c0FzC0xHJfGk8ec4i7o2y2aw/fzOVNLv6F6A2JzM7So3f4DjQyKQkeZuGhuBB4dQOJCMeQXBurXL1vyvd1YIdt+fd+Siyv23GJFg8Hm/xoejCw5rMFGJn3YRXCrd2KHl1r42+2zJnt2y++SYK83rdzBGY46vVof6k4i1Me3eC4TMhyilTJJ2MY9lI3it1QBqs066Jhg3SRNEOHR6/a5BDLu/6oMpSW50J2KNn4JF/H3lHaq5tQRdrTwsGNwYoNVxBCwMvKeC1HzIZezaPDF+cAZXsfPdowsfLtwx+zMczMnVy6cgJxGEd8G6DGhE+67wy1WF1B+hsSRpywIDAQAB"
                    appVersion = "1404219120"
                    vehicleClass = "GRATIS"
                    // appStrings holds two entries, hp and psy, each mapped to its own product
                    // identifier.
                    appStrings = mapOf("hp" to "prod_bPSCiqgz2iHcWa", "psy" to "prod_mlLf7plfsAsLHi")
                    localStrings = mapOf("zh_city" to "de.dthps.heilpraktiker.subs.hp", "zh_city_2023" to "de.dthps.heilpraktiker.subs.psy")
                    hasDefaultTranslations = true
                    introShown = true
                    adsEnabled = true
                }
            }

            17 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.PILOT
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvGQpwl3QZQYUol970hv9dp+vPLvWE+5R+s2lZevPvKzo6jZiE4zsguV3sYqZ5ZmnxYDEb3l2Upj6Zd1QcjxhdMPXWRARLr6VXBVYivwrSueae9Qyg855YA0C4Pj7Mhl9CDf+0qf8SAoZpswVVPnRg60sSzstF9KFg2zyeJ4l4LPeJoQVAcPPTPXK2zzO5Cujr2LSr9hTtv6eu83oDhnoyr8WgbxkClVT5/V1UBj0MNjd95M0AogBMcvSy+jKPXFX1B5/lbcwoMN0eqIafsStkoKf2VQzMtXcYNkO3x2H7Sl8wMrdUXB09kYSAsHiR0ZMKZsbSUOKp/KdskjRPEIvhwIDAQAB"
                    // Cases 17 and 18 are the only ones that write localStrings without
                    // appStrings. Any earlier appStrings value on the object therefore survives.
                    appVersion = "1328272952"
                    vehicleClass = "GRATIS"
                    // This map has seven keys. The value for ec differs in shape from the rest,
                    // since it lacks the subs segment the other six share.
                    localStrings = mapOf("ec" to "ch.swift.ipilot.premium.de.ec", "op" to "ch.swift.ipilot.premium.de.subs.op",
                        "ecat" to "ch.swift.ipilot.premium.de.subs.ecat", "ecde" to "ch.swift.ipilot.premium.de.subs.ecde",
                        "atpl" to "ch.swift.ipilot.premium.de.subs.atpl", "cpl" to "ch.swift.ipilot.premium.de.subs.cpl", "ir" to "ch.swift.ipilot.premium.de.subs.ir")
                    introShown = true
                    // Case 17 assigns a literal map instead of calling setOverrideStrings. Every
                    // value is one of gratis, jet, helicopter, radio, plane, balloon or glider;
                    // for example, looking up ecde_s gives glider and 12 gives helicopter.
                    // Numeric-looking keys are plain strings, and gratis maps to itself.
                    overrideStrings = mapOf("gratis" to "gratis",
                        "ac_atpl_a" to "jet", "ac_atpl_h_ir" to "helicopter", "ac_atpl_h_vfr" to "helicopter",
                        "ac_cpl_a" to "jet", "ac_cpl_h" to "helicopter", "ac_ir" to "radio",
                        "ecde_a" to "plane", "ecde_h" to "helicopter", "ecde_b" to "balloon", "ecde_s" to "glider",
                        "op_dg" to "balloon", "op_dh" to "balloon",  "op_h" to "helicopter",  "op_n" to "plane", "op_ks" to "plane",
                        "op_afz" to "radio", "op_bfz" to "radio", "op_a" to "plane", "op_c" to "glider",
                        "icao" to "plane",  "icao_h" to "helicopter",  "1" to "plane",  "2" to "helicopter",
                        "11" to "plane",  "12" to "helicopter",
                        "ecat_a" to "plane",  "ecuk_a" to "plane",  "ecat_h" to "helicopter",  "ecuk_h" to "helicopter",
                        "ecat_b" to "balloon",  "ecuk_b" to "balloon",  "ecat_s" to "glider",  "ecuk_s" to "glider")
                }
            }

            18 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.BOAT
                    // Case 18 is the second BOAT profile. Unlike case 26, it leaves trialEnabled
                    // and defaultLicense unwritten.
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgBODG7oyNpLYQJjRLaHy6cIwP4lG7s88Xu8UwiRIPa8MVveH05Gm6owiaYqkhHUnckS1alQ+s90Swe6yYSyQ7++Wq67rgBJHwegLxNu6p3RsqCICU3f+p3QMiDBPR2QdDMff3OVZ6WQy4Vb7L7j496Yq6beIc826yg4hAeeKiviAHwdIUoqa5KBIO7Vj5AZuiGfyp+dlSuJckcCtL5/Rt/6PeMlEbgPvS5XlfhcETwlm85z61mxMkAlvSJXpn4czD82y/Y/DW0ULi+JS1Pv680fcpwew1sxck5iDoem13+mWQlp6F6TJR57QfnZ25guc5D5SHz4IvOEpeLKHcDPz9wIDAQAB"
                    appVersion = "1317268653"
                    vehicleClass = "GRATIS"
                    showTutorial = false
                    localStrings = mapOf("coast" to "ch.swift.boat.de.subs.coast", "inland" to "ch.swift.boat.de.subs.inland", "radio" to
                            "ch.swift.boat.de.subs.radio", "sea" to "ch.swift.boat.de.subs.sea")
                    introShown = true
                    // The override values here are gratis, motorboat, boat and radio. Keys are
                    // matched literally, so ubi+ and ubi are two separate entries that both
                    // resolve to radio.
                    overrideStrings = mapOf("gratis" to "gratis",
                        "bm" to "motorboat", "bs" to "boat", "bsm" to "boat",
                        "k" to "boat",  "s" to "boat",  "lrc" to "radio",  "ubi+" to "radio",
                        "src" to "radio",  "ubi" to "radio")
                }
            }

            19 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.CAR
                    // Case 19 reuses the publicKey literal of case 4 and writes the same four
                    // debug, analytics and trial flags as case 14, plus debugLogging.
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0XYrMsBEWjzwyc1u/9v4rT+A27oCu6CV4lgQI5LFnFYjY7i4OlGtaomkNUUiwZn7axA3sCeoIpWn3i9Dc2T58OPAUUwykZWZqvgqOq+FKitVBKTHcZQ3AmknuFMsHQ1zrcxxN7XKpslb2BC8Oim+Cm5VlL5fpd/Ipb8K67GNlSDo9hyeZA7vvLDwmkf+VXqwm+nR56c9L3OZq6pW3gfsFNezQxdlsiVn5rUFi8sSUwo0Wx4xBJewYwUdtFEjIVkU6HNosUbiVUz0TM0m2hYSnM/7gbnm/cfzUiFMi5dSExkjKMY+hjsaj+6MuxoKG0n0+Fv/zh/CBLm20GGVcrNl8QIDAQAB"
                    appVersion = "499346672"
                    vehicleClass = "B"

                    debugLogging = true
                    debugMode = true
                    analyticsEnabled = true
                    trialEnabled = true

                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            20 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.TRUCK
                    // Case 20 is a class C truck profile with analytics and trial turned on and
                    // the shared alias table applied last.
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlGunNPLm0QiC26QuKSTpb6bSN1f5rWlaoWhIjVT0CYD5x9zOP+MZmN/TnPAKedM4YN36oYLUmn3He3mT6skJe95FfV83vgPhfqh4RgwL4jUXlBPqI2WkikQio9muugdFlggXtGTJ3Fkp5qTn+zw/egfjUm3JhXjVaqN6YSij9f9C8A6OKoaY1uKPQH4cMO10cZyOACgMpXOQ9SvBrYM8AJAR102L5uVEXailiGKWFHwvX9Cc2e4v3SnCe2GTD9PoZ8hxoEJQFijBc/8sOfzrdTY5ZFXmsx96mFCLf98OPKv9soc+dJ+psgOdRXi3cDnsrCbhw1AQ7yTjBt2E9bd5zQIDAQAB"
                    appVersion = "888647750"
                    vehicleClass = "C"
                    showTutorial = false

                    analyticsEnabled = true
                    trialEnabled = true

                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            21 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.TRUCK
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAz6+YK1KXg2vRL+ax+yG7AGUMNTRjg2pY2T1ALPqCpHaxM75V5gi94GSqXMez/hb/9QIaKTn9+PTqSelriv4oxT1zJT5Rf7CGxT0ZVErufMyhYLQrIPDZLQVGFzhdqXbLOLyPUVLdcrJ2dQi3C+9OzFURM82SOam5hqC1IybxjV4xgacdsVsDP+MBI2jc5F1gqx9pvfv2r+PinWYXL+IgNYsgU7UEIPD0NcFln7kdWXuL8YWqsBJ7RLXoaOo2aapj612HHeArw4E9BRCVxrxIjj8yYqm1Qwhncnxc54ky3bjWIMY4LZfzlv1cAgzjylu1mAHlMApViXxuCfbHS0WS4wIDAQAB"
                    appVersion = "1068847186"
                    vehicleClass = "G"
                    // setOverrideStrings runs first, and overrideStrings is then assigned the same
                    // TypeAliases.ALIASES table directly. Because the assignment comes last, the
                    // property ends up holding that table whatever the call stored.
                    setOverrideStrings(TypeAliases.ALIASES)

                    showTutorial = false
                    analyticsEnabled = true
                    trialEnabled = true
                    defaultLicense = LicenseType.WEB
                    overrideStrings = TypeAliases.ALIASES
                }
            }

            22 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6gbrt0Y+QCnh7bqd30D4njwoPO+0P7D3qwPCOPA+8Jhps4FSADGS9XnOYfBpOJ17uvQkG0P4+9MsyjgHbhRQIDfWpQ36gx6etHlC9cUK7lKFaYRbf5IDM6qHvo9fiX9xr9t+1orcyzrCItnbNHjSldP5kYtToHG33qrjBE8HZ9qYkxzvu/Z5XwIsGF2ztvUy1A1bKUJuSTS5YgcUCdiBUKJRZTk8ZySRYxjAXPQG2iOIq5b4ZMu5rx7EScV42Yds14rzM+UPBmBGCp9hLWpJimDNGwL8a4FtDT/Mo0rJrsdY4SY0PvhMw/UbLSB48qjtdF0P717i91xG+Pmz6fg+MwIDAQAB"
                    appVersion = "546621321"
                    // Case 22 uses vehicleClass FG and writes no tutorial, trial or license field,
                    // so those keep their prior values.
                    vehicleClass = "FG"
                    analyticsEnabled = true
                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            23 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp/KIFS0rewzmBmNRggdhIw1dAIaFUvgGXG5xpVP7Ql2i2kADOwgN/UOCsuv6QzF6yds3GlC0AVm+Eh6jFjXVzJdWMul+joeweRjrByuTh5uSHos3oD9htZsqE+D+bTt5DaJIGBz0WQZlcyfr0tOPEDo3K/PbJDpReP0tGy326GrdaP2gRROYWjafD9T0tedilE6jCVZdXIiteFoA3F5kt8NjCJ7rNmTuDSM6mvUZ9c2qFWrOnX2xfuCoX/viPJW47SM0reT9s6+8RFyTc2QlKA2T9GGvhFA+jwiN509ZlLUrsXpCFyfsZSWElE8+DhMEuIbqGXvnicHW+qc6myLZRQIDAQAB"
                    appVersion = "623839028"
                    // Case 23 uses vehicleClass TAXI and turns analytics on, while showTutorial is
                    // explicitly off.
                    vehicleClass = "TAXI"
                    analyticsEnabled = true
                    showTutorial = false
                    setOverrideStrings(TypeAliases.ALIASES)
                }
            }

            24 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.PILOT
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr9qUCvPErWacPf43xnTFqpVryZNW7uVAuhK2lBL31PO3Ue59DVdcn6SGPzBCf+xMghYA9WSgo1luTFjOm/NPe3lA5JgetbLQ6gK3zaPcyatbNeN6TjUKxUn82klr5Q1+NHhYHOU/vy6txHTA+HhVwiRsuM406Q1nSh6TdLoPEB23K3Dqwi3TIUKcwcHdsZm70C0+t8Xio5OJfbLpeHE0r7dB/c7BRChyJyGgBdgSJI+qYzZD5ONirkQN4fT1OKWTYsgBWhJTBiO1/gRCy3ZAT+WNHOt+DMCORB1MCVvBzXYdqGi+Nv2YRpmHYGQssHlUFS+ogV5LAhWS+fmyw1/FrwIDAQAB"
                    appVersion = "661062145"
                    // Case 24 is the second PILOT profile. Unlike case 17, it writes no
                    // localStrings or overrideStrings, so values left by an earlier code remain.
                    vehicleClass = "icao"
                    showTutorial = false
                    // publisher is written only by this branch.
                    publisher = "Example Publishing"
                }
            }

            25 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.CITIZEN
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiBophkDM2xIdjXwRB94XrZT/1dci0nkelJIdfrRlPEclqx/Qp0J8On34oJqd4jGcxxjLaP9YFSbYw9h5x7LgSBrR8bRqMoTlOREhABLlLtZ7p/U3UbAeffgGKdwWCPWs2v/eOQ0Zt167zOiR0e93IF8xoZBN2gtuyR7qg6ul2fKS8zCEbEcjyR4RqBdQDAhDlWwtsaC7lbAfsQftq+HPZyApMZCGgXeKM6Zghac9jPS2QhsBLVpUzS593obIYMz+7COMLdnna8jQaySvUAWeuErRlIeyz4NOWEXunnkNZYaOeXm8/gQRhU+DsVwLI07wsNonrA/i2xKPKL6Y+0EmUQIDAQAB"
                    appVersion = "1125130127"
                    // Case 25 writes four core fields plus showTutorial and shares vehicleClass CH
                    // with case 26 despite its different vehicleType.
                    vehicleClass = "CH"
                    showTutorial = false
                }
            }

            27 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.ELECTROMIND
                    // Cases 27 and 28 write only the four core fields: vehicleType, publicKey,
                    // appVersion and vehicleClass. Every flag and map stays as it was.
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgXoYEn44GPyxd9Hq9B/yBygcsn+AzJ/GJKmpVCyJWeVe8lyBAfl3/2Ypx+Ngt3hgEY45Yyv+7MPT8omGn/dWYYw70M9iAVgrtha+FSW9fN7eV/NFHOfZfBrDcEVpc7B7VA/EF1MtyYe+5iUqyte/jbIZaUXDTrZRh14TOUs+TNSZNSUFQ81o5Xkvv6M2BYxgplorct4uKksA9mQRK2Xx49a1S33UbOCyBgLYw3490nz2g7OveQjfACtpFMmrBqITW3YZXFQtKO7Q+7CZ5QUWn/iWcmQkpjRnObOC7RsCFCNGR5Y4kH8MjcqMYGwzzcGXTBhX8//gncdZY1BEfAlDWQIDAQAB"
                    appVersion = "1156008480"
                    vehicleClass = "L"
                }
            }

            28 -> {
                (p1 as AppConfig).apply {
                    vehicleType = VehicleType.ELECTROMIND
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl0/uaHC8YOSM1XzEU5+LzdIRqkn7yqoWuCswJjw2g6LiBlExBmbpshSuwgCYLDDwMWA50t44vvZzCkhrFMcc1oHlxBIdV25DKbc3HPLv0QOV/GGettdeCK0lLNHdWVm6tn35OP3QgPrUXDQNV4IrrvyUdQAstSc3BaZfa72CCNOK7GYbN5BMGSZk+ijnMRD6ZDKoUe2qyPnKn0zymZq2NXxntg5QeFe8bxqtkVjdBmfsFy3TsUq609BA1492C/jR8eNPwhmgvD7hnA2ebDA76zxjnnTOfdmmWSkr8PYwOUaUqEhqcy/tbW27nGSSVfP0gaj3SUmgT9KMb/QYopZHKwIDAQAB"
                    // This appVersion sits close to case 27's, but the code stores both as
                    // independent strings with no relation between them.
                    appVersion = "1156010777"
                    vehicleClass = "BPEL"
                }
            }

            else -> {
                (p1 as AppConfig).apply {
                    // This branch is reached for any AC outside 0 through 28. Codes 0, 1 and 2
                    // never get here because their branches return first.
                    vehicleType = VehicleType.CAR
                    publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0XYrMsBEWjzwyc1u/9v4rT+A27oCu6CV4lgQI5LFnFYjY7i4OlGtaomkNUUiwZn7axA3sCeoIpWn3i9Dc2T58OPAUUwykZWZqvgqOq+FKitVBKTHcZQ3AmknuFMsHQ1zrcxxN7XKpslb2BC8Oim+Cm5VlL5fpd/Ipb8K67GNlSDo9hyeZA7vvLDwmkf+VXqwm+nR56c9L3OZq6pW3gfsFNezQxdlsiVn5rUFi8sSUwo0Wx4xBJewYwUdtFEjIVkU6HNosUbiVUz0TM0m2hYSnM/7gbnm/cfzUiFMi5dSExkjKMY+hjsaj+6MuxoKG0n0+Fv/zh/CBLm20GGVcrNl8QIDAQAB"
                    appVersion = "621714842"
                    vehicleClass = "B"
                    showTutorial = false
                }
            }

        }
        // Only the AppConfig branches reach this line. Returning Unit gives callers a non-null
        // result even when the call's real effect is the mutation of p1.
        return Unit
    }

}
